/*
 * Turns repository flows of order change notices, promotions, product requests and unconfirmed
 * farmer requests into lists of NotificationItem that the screen observes through LiveData. The
 * order and promotion loaders each write both their own LiveData and a StateFlow. The product
 * request loader writes only a StateFlow. loadAllNotifications combines those three StateFlows
 * with the farmer request flow into one merged list. While a response to an order change or a
 * farmer request is running, its key sits in a shared map or set, and updateStates copies the
 * order list and the all list so their items show that state. Most loads and actions keep their
 * coroutine in a Job field and cancel the previous one first, so only the newest call of each kind
 * keeps running.
 */
package com.velvinor.partner.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ocd.salesbee.R
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FarmerRequestRepository
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.OrderProductModificationNotification
import com.velvinor.partner.domain.OrderRepository
import com.velvinor.partner.domain.ProductRequest
import com.velvinor.partner.domain.ProductRequestDetail
import com.velvinor.partner.domain.PromotionNotification
import com.velvinor.partner.domain.PromotionRepository
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.notifications.model.NotificationEmptyItem
import com.velvinor.partner.notifications.model.NotificationErrorItem
import com.velvinor.partner.notifications.model.NotificationFarmerRequestItem
import com.velvinor.partner.notifications.model.NotificationItem
import com.velvinor.partner.notifications.model.NotificationLoadingItem
import com.velvinor.partner.notifications.model.NotificationOrderItem
import com.velvinor.partner.notifications.model.NotificationProductRequestItem
import com.velvinor.partner.notifications.model.NotificationPromotionItem
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

/**
 * Coroutines launched here run in viewModelScope, so they all end when the ViewModel is cleared.
 * Their LiveData.value writes run on its main dispatcher.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class NotificationsViewModel(
    val orderRepository: OrderRepository,
    val promotionRepository: PromotionRepository,
    val farmerRequestRepository: FarmerRequestRepository,
    private val appSettings: AppSettings
) : ViewModel() {

    /**
     * Each source starts as Loading, so the combined list shows only a loading item until every
     * source has produced a result that is not Loading.
     */
    private val ordersStateFlow =
        MutableStateFlow<Resource<List<OrderProductModificationNotification>>>(Loading())
    private val promoStateFlow = MutableStateFlow<Resource<List<PromotionNotification>>>(Loading())
    private val requestsStateFlow =
        MutableStateFlow<Resource<List<ProductRequest>>>(Loading())

    /**
     * The merged flow acts only as a trigger: a change in any of the three state flows wakes the
     * combine in loadAllNotifications, which then reads all three current values. Because
     * StateFlow skips equal values, emitting an unchanged resource triggers nothing.
     */
    private val allNotificationsFlow =
        merge(ordersStateFlow, promoStateFlow, requestsStateFlow)

    /**
     * These stay null until the first load writes them; updateStates maps over null and so leaves
     * them null.
     */
    private val _allNotifications = MutableLiveData<List<NotificationItem>?>()
    private val _orderNotifications = MutableLiveData<List<NotificationItem>?>()
    private val _promotionNotifications = MutableLiveData<List<NotificationItem>?>()
    /**
     * Filled by verifyFarmerOrder with the result of looking up a farmer request by id.
     */
    internal val _orderVerified = MutableLiveData<Resource<Boolean>>()

    val allNotifications: LiveData<List<NotificationItem>?> = _allNotifications
    val orderNotifications: LiveData<List<NotificationItem>?> = _orderNotifications
    val promotionNotifications: LiveData<List<NotificationItem>?> = _promotionNotifications

    /**
     * Each Job field holds the newest coroutine of its kind; the matching method cancels it before
     * launching a new one.
     */
    private var loadOrderNotificationsJob: Job? = null
    private var loadPromotionNotificationsJob: Job? = null
    private var loadAllNotificationsJob: Job? = null

    private var respondToOrderModificationJob: Job? = null
    private var confirmFarmerRequestJob: Job? = null
    private var loadProductRequestsJob: Job? = null
    private var loadProductRequestJob: Job? = null
    private var declineProductRequestJob: Job? = null

    /**
     * Public and mutable, unlike the other jobs; farmerRequestId keeps the last id passed to
     * verifyFarmerOrder.
     */
    var verifyFarmerOrderJob: Job? = null
    var farmerRequestId: String? = null

    // Map<OrderID + ProductID, RespondType>
    private val currentOrderResponds =
        mutableMapOf<String, NotificationOrderItem.RespondType>()

    /**
     * Ids of farmer requests whose confirmation is still Loading; copyItem and the combine use it
     * to mark those items as responding.
     */
    private val currentFarmerRequestResponds =
        mutableSetOf<String?>()

    /**
     * Example: orderId 12 and productId 7 give the key "12-7".
     */
    private fun getOrderKey(notification: OrderProductModificationNotification): String {
        return "${notification.orderId}-${notification.productId}"
    }

    /**
     * Called after every change to the respond map or set. It rebuilds the order list and the all
     * list through copyItem, so each item picks up the current respond state. Assigning a new list
     * makes LiveData notify its observers. The promotion list is left alone, since promotion items
     * carry no respond state.
     */
    private fun updateStates() {
        _orderNotifications.value = _orderNotifications.value?.map {
            copyItem(it)
        }
        _allNotifications.value = _allNotifications.value?.map {
            copyItem(it)
        }
    }

    /**
     * An order item gets the respond type stored under its key, or null once that key has been
     * removed. A farmer request item is marked only while its id is in the pending set. Any other
     * item is returned as it is.
     */
    private fun copyItem(item: NotificationItem): NotificationItem {
        return when (item) {
            is NotificationOrderItem -> {
                val type = currentOrderResponds[getOrderKey(item.notification)]
                NotificationOrderItem(item.notification, type)
            }
            is NotificationFarmerRequestItem -> {
                val confirmed = currentFarmerRequestResponds.contains(item.farmerRequest.id)
                NotificationFarmerRequestItem(item.farmerRequest, item.selectedProductIds, confirmed)
            }
            else -> {
                item
            }
        }
    }

    /**
     * Restarts the order loader, the promotion loader and the product request collection, then
     * restarts the combining coroutine. The state flows keep their last values across a reload, so
     * the combined list is built from old data until the sources emit again.
     */
    internal fun loadAllNotifications() {
        loadOrderNotifications()
        loadPromotionNotifications()
        loadProductRequestsJob?.cancel()
        loadProductRequestsJob = viewModelScope.launch {
            // Product requests feed only the combined list; there is no separate LiveData for
            // them.
            orderRepository.getAllProductRequests().collect {
                requestsStateFlow.emit(it)
            }
        }

        loadAllNotificationsJob?.cancel()
        loadAllNotificationsJob = viewModelScope.launch {
            val farmerRequestsStateFlow =
                farmerRequestRepository.getUnconfirmedRequests()

            // combine emits only after both the merged trigger and the farmer request flow have
            // produced a value. conflate lets a slow build skip trigger values in between, which
            // loses nothing because the three sources are read back from their current values.
            combine(allNotificationsFlow.conflate(), farmerRequestsStateFlow) { _, farmerOrders ->
                val orders = ordersStateFlow.value
                val promotions = promoStateFlow.value
                val requests = requestsStateFlow.value

                // Loading takes priority over failure: if orders failed while promotions are still
                // Loading, the list shows only the loading item.
                when {
                    farmerOrders is Loading
                            ||
                            orders is Loading
                            ||
                            promotions is Loading
                            ||
                            requests is Loading -> {
                        listOf(NotificationLoadingItem)
                    }
                    // Failures are checked in a fixed order: farmer requests, then orders, then
                    // product requests, then promotions. Only the first failure found is shown, as
                    // a single error item.
                    farmerOrders is Failure -> {
                        listOf(NotificationErrorItem(farmerOrders.failureType))
                    }
                    orders is Failure -> {
                        listOf(NotificationErrorItem(orders.failureType))
                    }
                    requests is Failure -> {
                        listOf(NotificationErrorItem(requests.failureType))
                    }
                    promotions is Failure -> {
                        listOf(NotificationErrorItem(promotions.failureType))
                    }
                    farmerOrders is Success
                            &&
                            orders is Success
                            &&
                            promotions is Success
                            &&
                            requests is Success -> {
                        // Runs every time the list is rebuilt with all sources successful, not
                        // only on the first load.
                        appSettings.clearGeneralNotificationCount()
                        // Items are added by group, in this order: farmer requests, product
                        // requests, order changes, promotions. No sort is applied afterwards.
                        val items = mutableListOf<NotificationItem>()

                        farmerOrders.data.forEach { request ->
                            val confirmed = currentFarmerRequestResponds.contains(request.id)
                            items.add(
                                NotificationFarmerRequestItem(
                                    farmerRequest = request,
                                    isResponding = confirmed
                                )
                            )
                        }

                        requests.data.forEach { request ->
                            items.add(
                                NotificationProductRequestItem(
                                    notificationId = request.requestId,
                                    productId = request.productId,
                                    image = request.productImage,
                                    name = request.productName,
                                    sku = request.productSKU,
                                    quantity = request.acceptedQuantity,
                                    threshold = request.threshold,
                                    updationTime = request.statusUpdationTime,
                                    productRequestType = when (request.status) {
                                        // "review" is the status of an offer that waits for the dealer (the list and
                                        // the badge count ask for it).
                                        ProductRequest.Status.PENDING, ProductRequest.Status.REVIEW -> {
                                            NotificationProductRequestItem.ProductRequestType.PENDING
                                        }
                                        // A confirmed request is shown with the UNKNOWN type, the
                                        // same as any status not named in this mapping.
                                        ProductRequest.Status.CONFIRM -> {
                                            NotificationProductRequestItem.ProductRequestType.UNKNOWN
                                        }
                                        ProductRequest.Status.REJECTED_BY_ADMIN -> {
                                            NotificationProductRequestItem.ProductRequestType.NOT_AVAILABLE
                                        }
                                        ProductRequest.Status.REJECTED_BY_USER -> {
                                            NotificationProductRequestItem.ProductRequestType.DECLINED
                                        }
                                        ProductRequest.Status.EXPIRED -> {
                                            NotificationProductRequestItem.ProductRequestType.EXPIRED
                                        }
                                        else -> {
                                            NotificationProductRequestItem.ProductRequestType.UNKNOWN
                                        }
                                    },
                                    isNotificationRead = request.readReceipt,
                                    productClass = request.productClass
                                )
                            )
                        }

                        // Each order item takes its respond state from the map when the list is
                        // built; later changes reach it through updateStates.
                        orders.data.forEach {
                            items.add(
                                NotificationOrderItem(
                                    notification = it,
                                    currentUserRespond = currentOrderResponds[getOrderKey(it)]
                                )
                            )
                        }
                        promotions.data.forEach {
                            items.add(
                                NotificationPromotionItem(
                                    notification = it
                                )
                            )
                        }
                        items.toList()
                    }
                    else -> emptyList()
                }
            }.collectLatest {
                // An empty result, for example when all four sources succeed with no entries,
                // becomes one empty-state item. A loaded list is therefore never empty.
                _allNotifications.value = when {
                    it.isEmpty() -> {
                        listOf(
                            NotificationEmptyItem(
                                titleRes = R.string.notifications_empty_all_title,
                                messageRes = R.string.notifications_empty_all_message
                            )
                        )
                    }
                    else -> {
                        it
                    }
                }
            }
        }
    }

    /**
     * Collects order change notices into ordersStateFlow, which feeds the combined list. It also
     * maps each resource into orderNotifications, using a loading, error or empty item where
     * needed.
     */
    internal fun loadOrderNotifications() {
        loadOrderNotificationsJob?.cancel()
        loadOrderNotificationsJob = viewModelScope.launch {
            orderRepository.getOrderProductModifications().collect { resource ->
                ordersStateFlow.emit(resource)
                _orderNotifications.value = when (resource) {
                    is Failure -> listOf(NotificationErrorItem(resource.failureType))
                    is Loading -> listOf(NotificationLoadingItem)
                    is Success -> {
                        // A success with no entries shows the orders empty-state item instead of
                        // an empty list.
                        if (resource.data.isNotEmpty()) {
                            resource.data.map {
                                NotificationOrderItem(
                                    notification = it,
                                    currentUserRespond = currentOrderResponds[getOrderKey(it)]
                                )
                            }
                        } else {
                            listOf(
                                NotificationEmptyItem(
                                    R.string.notifications_empty_orders_title,
                                    R.string.notifications_empty_orders_message
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Follows the same pattern as loadOrderNotifications, but for promotions. These items carry no
     * respond state, so updateStates never touches this list.
     */
    internal fun loadPromotionNotifications() {
        loadPromotionNotificationsJob?.cancel()
        loadPromotionNotificationsJob = viewModelScope.launch {
            promotionRepository.getPromotions().collect { resource ->
                promoStateFlow.emit(resource)
                _promotionNotifications.value = when (resource) {
                    is Failure -> listOf(NotificationErrorItem(resource.failureType))
                    is Loading -> listOf(NotificationLoadingItem)
                    is Success -> {
                        if (resource.data.isNotEmpty()) {
                            resource.data.map {
                                NotificationPromotionItem(
                                    notification = it
                                )
                            }
                        } else {
                            listOf(
                                NotificationEmptyItem(
                                    R.string.notifications_empty_promotions_title,
                                    R.string.notifications_empty_promotions_message
                                )
                            )
                        }

                    }
                }
            }
        }
    }

    /**
     * Returns a new LiveData for each call, and that LiveData receives every resource from the
     * repository. A new call cancels the earlier one, whose finally block then clears its key.
     * While Loading, the order key maps to ACCEPTING or DECLINING. On the first result that is not
     * Loading, the key is removed, the lists refresh and the coroutine cancels itself, so later
     * emissions are ignored.
     */
    internal fun respondToOrderModification(
        item: NotificationOrderItem,
        isAccepted: Boolean
    ): LiveData<Resource<Unit>> {
        val liveData = MutableLiveData<Resource<Unit>>()
        respondToOrderModificationJob?.cancel()
        respondToOrderModificationJob = viewModelScope.launch {
            try {
                orderRepository.respondToOrderModification(
                    id = item.notification.orderId,
                    productId = item.notification.productId,
                    approve = isAccepted
                ).collect { resource ->
                    liveData.value = resource
                    if (resource !is Loading) {
                        currentOrderResponds.remove(getOrderKey(item.notification))
                        updateStates()
                        // this is the launched CoroutineScope, so the whole job is cancelled. The
                        // collect stops at its next suspension and the finally block runs.
                        this.cancel()
                    } else {
                        currentOrderResponds[getOrderKey(item.notification)] = if (isAccepted) {
                            NotificationOrderItem.RespondType.ACCEPTING
                        } else {
                            NotificationOrderItem.RespondType.DECLINING
                        }
                        updateStates()
                    }
                }
            } finally {
                // Runs on normal end, on failure and on cancellation alike, so a cancelled or
                // thrown response never leaves the item stuck in the accepting or declining state.
                currentOrderResponds.remove(getOrderKey(item.notification))
                updateStates()
            }
        }
        return liveData
    }

    /**
     * Each call returns a new LiveData. The request id stays in the pending set until a result
     * that is not Loading arrives, or until a newer confirmation cancels this one.
     */
    fun confirmFarmerRequest(requestId: String, productIds: List<String>): LiveData<Resource<Unit>> {
        val liveData = MutableLiveData<Resource<Unit>>()
        confirmFarmerRequestJob?.cancel()
        confirmFarmerRequestJob = viewModelScope.launch {
            try {
                // Works like respondToOrderModification, except that the pending mark is the
                // request id in a set rather than a typed entry in a map.
                farmerRequestRepository.confirmRequest(requestId, productIds).collect { resource ->
                    liveData.value = resource
                    if (resource !is Loading) {
                        currentFarmerRequestResponds.remove(requestId)
                        updateStates()
                        this.cancel()
                    } else {
                        currentFarmerRequestResponds.add(requestId)
                        updateStates()
                    }
                }
            } finally {
                currentFarmerRequestResponds.remove(requestId)
                updateStates()
            }
        }
        return liveData
    }

    /**
     * Each call returns a new LiveData and cancels the previous lookup, so a LiveData from an
     * earlier call stops receiving updates. Because postValue is used, values that arrive in quick
     * succession may be merged into the last one.
     */
    fun getProductRequest(requestId: Int): LiveData<Resource<ProductRequestDetail?>> {
        val productRequestLiveData = MutableLiveData<Resource<ProductRequestDetail?>>()
        loadProductRequestJob?.cancel()
        loadProductRequestJob = viewModelScope.launch {
            orderRepository.getProductRequest(requestId).collect {
                productRequestLiveData.postValue(it)
            }
        }
        return productRequestLiveData
    }

    /**
     * Sends the status "rejected_by_user" for the given request id and posts the results to the
     * returned LiveData. A newer decline cancels the collection of the earlier one.
     */
    fun declineProductRequest(requestId: Int, declineReason: String): LiveData<Resource<Int>> {
        val liveData = MutableLiveData<Resource<Int>>()
        declineProductRequestJob?.cancel()
        declineProductRequestJob = viewModelScope.launch {
            // An empty reason is sent as no reason at all
            val reason = if (declineReason.isEmpty()) null else declineReason
            orderRepository.updateProductRequest(true, "rejected_by_user", reason, requestId).collect {
                liveData.postValue(it)
            }
        }
        return liveData
    }

    /**
     * The item is marked expired and read in the all list before the repository call, so the
     * screen changes at once. This coroutine is not kept in a Job field, so repeated calls do not
     * cancel each other. The repository's results are ignored.
     */
    fun onProductRequestExpired(requestId: Int) {
        viewModelScope.launch {
            _allNotifications.value = _allNotifications.value?.map {
                if (it is NotificationProductRequestItem && it.notificationId == requestId) {
                    it.copy(
                        productRequestType = NotificationProductRequestItem.ProductRequestType.EXPIRED,
                        isNotificationRead = true
                    )
                } else {
                    it
                }
            }
            orderRepository.updateProductRequest(true, requestId = requestId).collect { }
        }
    }

    /**
     * Works like onProductRequestExpired but only marks the item read. If the list is still null
     * or holds no item with this id, only the repository call has an effect.
     */
    fun setReadState(requestId: Int) {
        viewModelScope.launch {
            _allNotifications.value = _allNotifications.value?.map {
                if (it is NotificationProductRequestItem && it.notificationId == requestId) {
                    it.copy(isNotificationRead = true)
                } else {
                    it
                }
            }
            orderRepository.updateProductRequest(true, requestId = requestId).collect { }
        }
    }

    /**
     * The id is stored before the lookup starts, so farmerRequestId already names the new request
     * while _orderVerified may still hold the previous result.
     */
    fun verifyFarmerOrder(requestId: String) {
        farmerRequestId = requestId
        verifyFarmerOrderJob?.cancel()
        verifyFarmerOrderJob = viewModelScope.launch {
            farmerRequestRepository.getRequestByID(requestId).collect{
                _orderVerified.postValue(it)
            }
        }
    }

}
