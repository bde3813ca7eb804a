/*
 * Holds the payment screen state for one order. It loads order amounts, order details, payment
 * options and PelraVex details from the repositories and exposes them as LiveData, while plain
 * fields track amounts, the chosen method and the current payment id. Each loader keeps its own
 * Job and cancels the previous run first, so only the latest collection writes to its LiveData.
 * payAmount must be set before prepareOnlinePayment or getPaymentData, and getPaymentData also
 * needs the mobile number read in init. Assigning payAmount discards any pending payment record,
 * result and id.
 */
package com.velvinor.partner.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.ocd.salesbee.R
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.BookedOrderDetails
import com.velvinor.partner.domain.ContactDetails
import com.velvinor.partner.domain.PelraVexCreditDetails
import com.velvinor.partner.domain.PelraVexDetails
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.OrderIdScheme
import com.velvinor.partner.domain.OrderRepository
import com.velvinor.partner.domain.PODPaymentMethod
import com.velvinor.partner.domain.PaymentMethod
import com.velvinor.partner.domain.PaymentRepository
import com.velvinor.partner.domain.ProfileRepository
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.VirtualAccount
import com.velvinor.partner.payment.model.OrderAmount
import com.velvinor.partner.payment.model.PaymentBankItem
import com.velvinor.partner.payment.model.PaymentItem
import com.velvinor.partner.payment.model.PaymentMethodItem
import com.velvinor.partner.payment.model.PaymentPayItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * The SavedStateHandle handle can be used to access the order id argument.
 */
class PaymentViewModel(
    savedStateHandle: SavedStateHandle,
    internal val orderRepository: OrderRepository,
    internal val profileRepository: ProfileRepository,
    internal val paymentRepository: PaymentRepository,
    internal val appSettings: AppSettings,
) : ViewModel() {

    /**
     * Shared by createPaymentRecord, prepareOnlinePayment and the payAmount setter, so at most one
     * payment-id request is collected at a time.
     */
    private var generateOrderPaymentIdJob: Job? = null
    /**
     * Null when the argument is absent, in which case getOrderDetails and getPaymentsMethods start
     * nothing; otherwise it must parse as an Int for those two, or toInt throws
     * NumberFormatException.
     */
    internal val orderId = savedStateHandle.get<String>("order_id")
    /**
     * Stays null until getPaymentsMethods emits, and is set back to null whenever the order result
     * is not a Success.
     */
    internal val _paymentMethods = MutableLiveData<List<PaymentItem>?>()
    /**
     * Cleared to null by the payAmount setter; filled by getOrderPaymentId results or by
     * setPaymentRecord.
     */
    internal val _paymentRecordLiveData = MutableLiveData<Resource<OrderIdScheme?>?>()
    internal val _bankDetails = MutableLiveData<List<PaymentItem>>()
    internal val _orderAmount = MutableLiveData<Resource<OrderAmount>>()
    internal val _paymentResult = MutableLiveData<OnlinePaymentResult?>()
    internal val _bookedOrderDetails = MutableLiveData<Resource<BookedOrderDetails?>>()
    val paymentMethods: LiveData<List<PaymentItem>?> = _paymentMethods
    val paymentRecordLiveData: LiveData<Resource<OrderIdScheme?>?> = _paymentRecordLiveData
    val bankDetails: LiveData<List<PaymentItem>> = _bankDetails
    val orderAmount: LiveData<Resource<OrderAmount>> = _orderAmount
    val paymentResult: LiveData<OnlinePaymentResult?> = _paymentResult
    val bookedOrderDetails: LiveData<Resource<BookedOrderDetails?>> = _bookedOrderDetails
    /**
     * Each Job below belongs to one loader and is cancelled before that loader restarts.
     */
    private var loadOrderJob: Job? = null
    private var loadOrderDetailsJob: Job? = null
    private var loadPelraVexToken: Job? = null
    private var loadPaymentMethods: Job? = null
    /**
     * Collects the settings flow only while the LiveData has an active observer.
     */
    val contactNumber: LiveData<ContactDetails> = appSettings.getContactDetails().asLiveData()

    /**
     * Only ever switched from false to true by the payment-id collectors; nothing here resets it.
     */
    var isPaymentConfirmed = false
    var paymentId: String? = null
    var payAmount: Float? = null
        /**
         * Every assignment resets, even when the value is unchanged, so a record fetched for an
         * old amount is never reused: the running request is cancelled and the record, result and
         * id are cleared.
         */
        internal set(value) {
            field = value
            generateOrderPaymentIdJob?.cancel()
            _paymentRecordLiveData.value = null
            _paymentResult.value = null
            paymentId = null
        }
    /**
     * Filled by getPaymentsMethods; createPaymentRecord requests a payment id for this full value.
     */
    var orderValue: Float = 0f
    var isPartialPaymentFlow: Boolean = false
    var orderPaidAmount: Float = 0f
    var pelravexPaidAmount: Float = 0f
    var availablePelraVexCreditLimit: Float = 0f

    /**
     * For example, orderValue 1000 and pelravexPaidAmount 400 give 600.
     */
    val pendingAmount get() = orderValue - pelravexPaidAmount

    var userContactNumber: String? = null
    var userMailId: String = ""
    var selectedMethod = PaymentMethod.ONLINE

    /**
     * Reads only the first value of each settings flow; until this finishes userContactNumber
     * stays null and getPaymentData fails its check.
     */
    init {
        viewModelScope.launch {
            userContactNumber = appSettings.getUserMobileNumber().first()
            userMailId = appSettings.getUserMailId().first() ?: ""
        }
    }

    /**
     * Rebuilds the list so the chosen method is the only one marked selected and the pay row shows
     * the new button text; if no list is loaded yet it stays null.
     */
    internal fun selectPaymentMethod(method: PaymentMethod, buttonText: Int, hideSubText: Boolean = false) {
        viewModelScope.launch {
            selectedMethod = method
            _paymentMethods.value = _paymentMethods.value?.map {
                when (it) {
                    is PaymentMethodItem -> PaymentMethodItem(
                        it.method, method == it.method, it.amount, it.instantConfirmation)
                    is PaymentPayItem -> PaymentPayItem(it.amount, buttonText, hideSubText)
                    else -> it
                }
            }

        }
    }

    /**
     * Maps a method to the type string sent to getOrderPaymentId, for example BANK_DEPOSIT gives
     * "BANK DEPOSIT".
     */
    internal fun getPaymentType(method: PaymentMethod): String {
        return when (method) {
            PaymentMethod.VELVINOR_CREDIT -> "PELRAVEX"
            PaymentMethod.BANK_DEPOSIT -> "BANK DEPOSIT"
            PaymentMethod.PAY_ON_DELIVERY -> "Pay on Delivery"
            PaymentMethod.INSTANT_CREDIT -> ""
            PaymentMethod.OTHERS -> "OFFLINE"
            PaymentMethod.ONLINE -> "ONLINE"
            else -> "ONLINE"
        }
    }

    // Builds the bank transfer rows; the UPI address comes from the second receiver, if present.
    internal fun mapBankDetails(account: VirtualAccount): List<PaymentItem> {
        // first() throws NoSuchElementException when there is no receiver.
        val receiver = account.receiver.first()
        val upiAddress = if (account.receiver.size == 2) account.receiver[1].address else null
        val items = ArrayList<PaymentItem>()
        items.add(PaymentBankItem(R.string.payment_method_bank_iban, receiver.accountNumber))
        items.add(PaymentBankItem(R.string.payment_method_bank_ifsc, receiver.ifsc))
        items.add(PaymentBankItem(R.string.payment_method_bank_beneficiary, receiver.receiverName))
        // This row is always added, with a null value for any receiver count other than two.
        items.add(PaymentBankItem(R.string.payment_method_bank_upi, upiAddress))
        return items
    }

    /**
     * Clears the previous result and id, then collects payment-id results into the shared LiveData
     * and returns it, so callers observe the same object each time.
     */
    internal fun createPaymentRecord(paymentMethod: PaymentMethod): LiveData<Resource<OrderIdScheme?>?> {
        _paymentResult.value = null
        paymentId = null
        generateOrderPaymentIdJob?.cancel()
        generateOrderPaymentIdJob = viewModelScope.launch {
            val type = getPaymentType(paymentMethod)
            orderRepository.getOrderPaymentId(type, orderValue, orderId, paymentMethod).collect {
                _paymentRecordLiveData.value = it
                if (it is Success) {
                    paymentId = it.data?.id
                }
                // && binds tighter than ||, so confirmation is kept once set and otherwise needs a
                // Success in the partial flow whose id equals Const.PAYMENT_ID_NOT_REQUIRED.
                isPaymentConfirmed =
                    isPaymentConfirmed || it is Success &&
                    isPartialPaymentFlow && paymentId == Const.PAYMENT_ID_NOT_REQUIRED
            }
        }
        return _paymentRecordLiveData
    }

    /**
     * Uses postValue, so it may be called off the main thread; the razorPay fields are empty and
     * the paymentId field is left unchanged.
     */
    fun setPaymentRecord(paymentId: String) {
        _paymentRecordLiveData.postValue(Success(object : OrderIdScheme {
            override val id: String = paymentId
            override val razorPayOrderId: String = ""
            override val razorPayKey: String = ""
        }))
    }

    internal fun prepareOnlinePayment(
        paymentMethod: PaymentMethod,
        isPartialPaymentFlow: Boolean
    ): LiveData<Resource<OrderIdScheme?>?> {
        // Throws IllegalArgumentException at once, before any request is launched, when payAmount
        // is null.
        requireNotNull(payAmount) { "No payAmount is set." }
        this.isPartialPaymentFlow = isPartialPaymentFlow
        _paymentResult.value = null
        paymentId = null
        generateOrderPaymentIdJob?.cancel()
        generateOrderPaymentIdJob = viewModelScope.launch {
            val type = getPaymentType(paymentMethod)
            orderRepository.getOrderPaymentId(type, payAmount!!, orderId, paymentMethod)
                .collect {
                    _paymentRecordLiveData.value = it
                    if (it is Success) {
                        paymentId = it.data?.id
                    }
                    isPaymentConfirmed =
                        isPaymentConfirmed || (it is Success && paymentId == Const.PAYMENT_ID_NOT_REQUIRED)
                }
        }
        return _paymentRecordLiveData
    }

    internal fun loadOrder() {
        loadOrderJob?.cancel()
        loadOrderJob = viewModelScope.launch {
            // The collector receives this view model, so it can write to the view model's state as
            // values arrive.
            orderRepository.getClosingBalance().collect(OrderAmountCollector(this@PaymentViewModel))
        }
    }

    /**
     * Returns a new LiveData on each call; cancelling the earlier job means a LiveData returned by
     * a previous call gets no further values.
     */
    internal fun getPelraVexDetails(): LiveData<Resource<PelraVexDetails>> {
        val details = MutableLiveData<Resource<PelraVexDetails>>()
        loadPelraVexToken?.cancel()
        loadPelraVexToken = viewModelScope.launch { fetchPelraVexDetails(details) }
        return details
    }

    internal fun getOrderDetails() {
        loadOrderDetailsJob?.cancel()
        // The old job is cancelled even when orderId is null, so no details load in that case.
        orderId?.let { orderId ->
            loadOrderDetailsJob = viewModelScope.launch {
                // Loading is posted first so observers see progress before the repository emits.
                _bookedOrderDetails.value = Loading()
                orderRepository.getBookedOrderDetails(orderId.toInt()).collect {
                    _bookedOrderDetails.value = it
                }
            }
        }
    }

    /**
     * Declared for Java callers; the two checks below throw IllegalArgumentException when either
     * value is still null.
     */
    @Throws(JSONException::class)
    internal fun getPaymentData(): JSONObject {
        requireNotNull(payAmount) { "No payAmount were set before." }
        requireNotNull(userContactNumber) { "User mobile number can not be null" }
        return paymentRepository.preparePaymentData(payAmount!!, userContactNumber!!, userMailId)
    }

    internal fun getPaymentsMethods() {
        loadPaymentMethods?.cancel()
        // Runs on the IO dispatcher, which is why results go out through postValue instead of
        // value.
        loadPaymentMethods = viewModelScope.launch(Dispatchers.IO) {
            orderId?.let { orderId ->
                val orderFlow = orderRepository.getOrderDetails(orderId.toInt(), true)
                val podFlow = paymentRepository.getPODPaymentMethod(orderId)
                val pelravexCreditData = profileRepository.getPelravexCreditDetails()
                // combine waits until both flows have emitted once, then emits on every later
                // value; a non-Success result becomes null data rather than an error.
                val paymentMethodsDataFlow = combine(podFlow, pelravexCreditData) { podData, pelraVexData ->
                    PaymentMethodsData((pelraVexData as? Success)?.data, (podData as? Success)?.data)
                }
                combine(orderFlow, paymentMethodsDataFlow) { order, paymentMethodsInfo ->
                    val orderData = (order as? Success)?.data
                    if (orderData != null) {
                        val pelraVexData = paymentMethodsInfo.pelraVexData
                        val podData = paymentMethodsInfo.podData
                        // A missing PelraVex limit counts as zero; PelraVex is offered only when the
                        // limit is above zero. The order value is the sum of subtotal and tax.
                        this@PaymentViewModel.availablePelraVexCreditLimit = pelraVexData?.availableLimit ?: 0f
                        // For example, packages with subtotal 500 and tax 90, and subtotal 300 and
                        // tax 54, give an orderValue of 944.
                        this@PaymentViewModel.orderValue = orderData.packages.sumOf { it.subTotal + it.tax }.toFloat()
                        val payOnDeliveryActive = podData?.isUsable == true
                        PaymentItem.getPaymentItems(
                            orderData,
                            pelraVexData,
                            availablePelraVexCreditLimit > 0,
                            isPaymentConfirmed,
                            isPartialPaymentFlow,
                            0f,
                            payOnDeliveryActive
                        )
                    } else {
                        // A missing or failed order clears the list instead of keeping stale
                        // options.
                        null
                    }
                }.collect {
                    _paymentMethods.postValue(it)
                }
            }
        }
    }

    /**
     * Pairs the POD and PelraVex results so they can be combined with the order flow in one step.
     */
    data class PaymentMethodsData(
        val pelraVexData: PelraVexCreditDetails?,
        val podData: PODPaymentMethod?
    )
}
