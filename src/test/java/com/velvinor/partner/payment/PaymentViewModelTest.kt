/*
 * Builds PaymentViewModel over real order, profile and payment repositories for a signed-in dealer
 * and checks what it shows and records for one order. setUp places one order through the cart and
 * order repositories and passes its id to the ViewModel through a SavedStateHandle, so every test
 * starts from a booked order. Results arrive asynchronously, so tests read them through await,
 * which runs the main looper and polls until a value appears. The online tests first prepare a
 * payment record, then report the checkout outcome and read the result back.
 */
package com.velvinor.partner.payment

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.razorpay.PaymentData
import com.velvinor.partner.data.repositories.CartRepositoryImpl
import com.velvinor.partner.data.repositories.OrderRepositoryImpl
import com.velvinor.partner.data.repositories.PaymentRepositoryImpl
import com.velvinor.partner.data.repositories.ProfileRepositoryImpl
import com.velvinor.partner.data.repositories.ProfileRepositoryImplTest.Companion.startIdleWorkManager
import com.velvinor.partner.data.repositories.SignedInDealer
import com.velvinor.partner.data.repositories.SignedInDealer.Companion.ADDRESS_ID
import com.velvinor.partner.data.repositories.SignedInDealer.Companion.result
import com.velvinor.partner.data.repositories.SignedInDealer.Companion.tomatoSeeds
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.PaymentMethod
import com.velvinor.partner.domain.Success
import com.velvinor.partner.payment.model.PaymentMethodItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** PaymentViewModel as PaymentActivity builds it, on the real repositories against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PaymentViewModelTest {

    /**
     * Gives each test a fresh folder, used as the root of that test's SignedInDealer.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var dealer: SignedInDealer
    private lateinit var orders: OrderRepositoryImpl
    private lateinit var viewModel: PaymentViewModel
    /**
     * Id of the order placed in setUp; the ViewModel receives it as a string under order_id.
     */
    private var orderId = 0

    @Before
    fun setUp() {
        dealer = SignedInDealer(folder.root)
        startIdleWorkManager(dealer.context)
        orders = with(dealer) { OrderRepositoryImpl(context, api, database.orderDao(), database.cartDao(), appSettings) }
        val carts = with(dealer) { CartRepositoryImpl(database.cartDao(), api, appSettings, context) }
        // Runs the order setup inside dealer.io: user settings first, then a cart of two
        // tomatoSeeds, which is fetched and summarised, then the order placed from it with
        // ADDRESS_ID and 0f. The cast to Success throws a ClassCastException if placing the order
        // fails, so setUp fails rather than a later assertion.
        orderId = dealer.io {
            appSettings(dealer)
            carts.createCart(listOf(tomatoSeeds(2))).result()
            dealer.fetchCart()
            carts.getCartForOrderSummary().result()
            (orders.placeNewOrder(ADDRESS_ID, 0f).result() as Success).data.orderId
        }
        viewModel = with(dealer) {
            PaymentViewModel(
                SavedStateHandle(mapOf("order_id" to "$orderId")), orders,
                ProfileRepositoryImpl(context, api, sessionManager, appSettings, database, database.profileDao(), database.financeDao()),
                PaymentRepositoryImpl(context, api, database.paymentDao(), appSettings), appSettings
            )
        }
    }

    @After
    fun tearDown() = dealer.close()

    private suspend fun appSettings(dealer: SignedInDealer) {
        dealer.appSettings.setUserId(7)
        dealer.appSettings.setUserMobileNumber("9876543210")
    }

    /**
     * Polls up to 300 times: each pass runs everything queued on the main looper and returns the
     * first non-null read. It sleeps 20 ms between passes, so about 6 s of sleeping pass before it
     * gives up with an AssertionError.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing arrived")
    }

    /**
     * Builds the checkout's success data with the given payment id and a fixed order id and
     * signature. The setters are looked up with getDeclaredMethod and made accessible, so they can
     * be called whatever their visibility.
     */
    private fun checkoutData(paymentId: String) = PaymentData().apply {
        for ((setter, value) in listOf("setPaymentId" to paymentId, "setOrderId" to "order_x", "setSignature" to "sig")) {
            PaymentData::class.java.getDeclaredMethod(setter, String::class.java).apply { isAccessible = true }.invoke(this, value)
        }
    }

    @Test
    fun `an order's methods and value come from the backend, with pay on delivery open below its limit`() {
        viewModel.getPaymentsMethods()
        // the list is rebuilt as each call answers; pay on delivery is offered once its call has
        val items = await {
            viewModel.paymentMethods.value?.takeIf { it.any { item -> item is PaymentMethodItem && item.method == PaymentMethod.PAY_ON_DELIVERY } }
        }
        // Reads the booked order straight from the repository; the ViewModel's orderValue must
        // match it within 0.01.
        val booked = dealer.io { (orders.getBookedOrderDetails(orderId).result() as Success).data!! }

        assertEquals(booked.orderValue, viewModel.orderValue, 0.01f)
        assertTrue(PaymentMethodItem(PaymentMethod.ONLINE, isSelected = true, forRecommended = true) in items)
        assertFalse(items.any { it is PaymentMethodItem && it.method == PaymentMethod.VELVINOR_CREDIT })
    }

    @Test
    fun `an online payment gets a backend record, and only the checkout's own answer sets its result`() {
        viewModel.payAmount = 125.5f
        val record = viewModel.prepareOnlinePayment(PaymentMethod.RAZORPAY, false)
        // Waits past Loading; the cast then fails the test if preparing the record did not
        // succeed.
        val scheme = (await { record.value?.takeIf { it !is Loading } } as Success).data!!

        assertTrue(scheme.razorPayOrderId.isNotBlank())
        assertEquals(scheme.id, viewModel.paymentId)
        // The amount handed to the checkout is in hundredths: 125.5 × 100 = 12550.
        assertEquals(12550.0, viewModel.getPaymentData().getDouble("amount"), 0.0)
        assertNull(viewModel.paymentResult.value)
        assertFalse(viewModel.isPaymentConfirmed)

        viewModel.updateOnlinePaymentIsFailed(OnlinePaymentResult.Status.NETWORK_ERROR)
        assertEquals(OnlinePaymentResult.Status.NETWORK_ERROR, await { viewModel.paymentResult.value }.status)
        assertFalse(viewModel.isPaymentConfirmed)
    }

    @Test
    fun `paying the rest after credit confirms the order with both amounts`() {
        viewModel.pelravexPaidAmount = 400f
        viewModel.payAmount = 600f
        // The second argument is true here, and 400 of credit plus 600 paid online gives the 1000
        // checked below as orderPaidAmount.
        val record = viewModel.prepareOnlinePayment(PaymentMethod.RAZORPAY, true)
        val scheme = (await { record.value?.takeIf { it !is Loading } } as Success).data!!

        // The success data carries scheme.id, the payment id the ViewModel recorded when the
        // payment was prepared.
        viewModel.updateOnlinePaymentIsSuccess(checkoutData(scheme.id))

        assertEquals(OnlinePaymentResult.Status.SUCCESS, await { viewModel.paymentResult.value }.status)
        assertEquals(1000f, viewModel.orderPaidAmount, 0f)
        assertTrue(viewModel.isPaymentConfirmed)
        assertFalse(viewModel.isPartialPaymentFlow)
    }
}
