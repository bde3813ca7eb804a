/*
 * Turns a partner's order history into a flat list of UI rows, lets the user filter by order
 * status, discard a package and export the loaded orders. The status filter drives a repository
 * flow, and each loading, failure or success result replaces the whole row list in orders. Every
 * successful result is also stored in ordersFlow, which the export combines with the profile's
 * company name. discardPackage acts on orderPackage, so callers must set that field first.
 */
package com.velvinor.partner.feature_order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ocd.salesbee.R
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.OrderDetails
import com.velvinor.partner.domain.OrderRepository
import com.velvinor.partner.domain.OrderStatus
import com.velvinor.partner.domain.OrderStatusFilter
import com.velvinor.partner.domain.ProfileRepository
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.feature_order.model.OrderListExportData
import com.velvinor.partner.feature_order.model.OrdersAmountItem
import com.velvinor.partner.feature_order.model.OrdersChallanButtonItem
import com.velvinor.partner.feature_order.model.OrdersDateItem
import com.velvinor.partner.feature_order.model.OrdersEmptyItem
import com.velvinor.partner.feature_order.model.OrdersErrorItem
import com.velvinor.partner.feature_order.model.OrdersFilteredEmptyItem
import com.velvinor.partner.feature_order.model.OrdersItem
import com.velvinor.partner.feature_order.model.OrdersLoadingItem
import com.velvinor.partner.feature_order.model.OrdersPackageItem

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.launch

class OrdersHistoryViewModel(
    val profileRepository: ProfileRepository,
    val orderRepository: OrderRepository,
    val appSettings: AppSettings
) : ViewModel() {
    /**
     * Kept so that loadOrders can cancel the previous collection; otherwise two collectors would
     * overwrite the same row list.
     */
    private var loadOrdersJob: Job? = null
    /**
     * Starts at EVERYTHING, so the first load fetches unfiltered orders.
     */
    private val orderFilterFlow: MutableStateFlow<OrderStatusFilter> = MutableStateFlow(OrderStatusFilter(OrderStatus.EVERYTHING))
    private val _orderDetails = MutableLiveData<Resource<OrderDetails>>()
    val orderDetails: LiveData<Resource<OrderDetails>> = _orderDetails
    private val _orders = MutableLiveData<List<OrdersItem>>()
    val orders: LiveData<List<OrdersItem>> = _orders
    val _closeBottomSheet = MutableLiveData<Boolean>()
    /**
     * Raw orders from the latest success. Its starting value is an empty list.
     */
    private val ordersFlow = MutableStateFlow<List<OrderDetails>>(listOf())
    /**
     * Stays 0 until the init coroutine reads the business id; a null id also leaves it 0.
     */
    var userId: Int = 0
    //Orders Package to be discarded
    var orderPackage: OrdersPackageItem? = null
    var orderId: Int? = null

    /**
     * Loading starts before the coroutine runs, so rows may arrive before userId is set.
     */
    init {
        loadOrders()
        viewModelScope.launch {
            appSettings.clearOrderNotificationCount()
            userId = appSettings.getBusinessId().first() ?: 0
        }
    }

    /**
     * Reads the live filter value, so the success branch picks its empty-state row from the filter
     * current when the result arrives.
     */
    val currentOrderStatusFilter: OrderStatus
        get() = orderFilterFlow.value.status

    fun loadOrders() {
        loadOrdersJob?.cancel()
        loadOrdersJob = viewModelScope.launch {
            // flatMapLatest cancels the repository flow of the old filter when a new one is
            // emitted, so results for a replaced filter stop arriving.
            orderFilterFlow
                .flatMapLatest { orderRepository.getOrders(it) }
                .collect { response ->
                    _orders.value = when (response) {
                        is Failure -> listOf(OrdersErrorItem(response.failureType))
                        is Loading -> listOf(OrdersLoadingItem)
                        is Success -> {
                            // An empty success still clears ordersFlow, so an export never shows
                            // orders from an earlier filter.
                            if (response.data.isEmpty()) {
                                ordersFlow.value = response.data
                                // Only the unfiltered view gets the generic empty message. Any
                                // other status gets a row carrying that status.
                                if (currentOrderStatusFilter == OrderStatus.EVERYTHING) {
                                    listOf(
                                        OrdersEmptyItem(
                                            titleRes = R.string.orders_empty_title,
                                            messageRes = R.string.cart_empty_message
                                        )
                                    )
                                } else {
                                    listOf(
                                        OrdersFilteredEmptyItem(currentOrderStatusFilter)
                                    )
                                }
                            } else {
                                // The export reads ordersFlow. It is set on every success,
                                // before the list items are built.
                                ordersFlow.value = response.data
                                createOrderListWithDateHeader(response.data)
                            }
                        }
                    }
                }
        }
    }

    // Each order gets a date header, then its packages, the total amount (if any) and a challan button
    private fun createOrderListWithDateHeader(orders: List<OrderDetails>): List<OrdersItem> {
        // Worked example: an order with packages of subTotal 100, tax 18 and subTotal 50, tax 9
        // yields a date row, two package rows and an amount row of 177.0.
        val items = ArrayList<OrdersItem>()
        for (order in orders) {
            items.add(OrdersDateItem(order.orderId, order.createdAt))
            var totalAmount = 0.0
            // map runs eagerly, so totalAmount is final once this call returns.
            val packageItems = order.packages.map { orderPackage ->
                totalAmount += orderPackage.subTotal + orderPackage.tax
                OrdersPackageItem(order.orderId, orderPackage, order.createdAt)
            }
            items.addAll(packageItems)
            // An order with no packages, or with a total of zero or less, gets no amount row.
            if (totalAmount > 0.0) {
                items.add(OrdersAmountItem(totalAmount))
            }
            // Discarded orders and orders with no fulfilled package get no challan button.
            if (!order.isDiscarded() && order.packagesFulfilled > 0) {
                items.add(OrdersChallanButtonItem(order.orderId))
            }
        }
        return items
    }

    fun changeOrderStatusFilter(orderStatus: OrderStatus) {
        viewModelScope.launch {
            // Re-selecting the active status emits nothing, so the orders are not fetched again.
            if (currentOrderStatusFilter != orderStatus) {
                orderFilterFlow.emit(OrderStatusFilter(orderStatus))
            }
        }
    }

    /**
     * Reports a FATAL failure when no package was chosen. Otherwise it forwards every state of the
     * discard call to orderDetails.
     */
    fun discardPackage() {
        viewModelScope.launch {
            if (orderPackage == null) {
                _orderDetails.value = Failure(FailureType.FATAL)
            } else {
                orderRepository.discardPackageOfOrder(
                    orderPackage!!.orderId,
                    orderPackage!!.orderPackage
                ).collect {
                    _orderDetails.value = it
                }
            }
        }
    }

    /**
     * The caller's LiveData receives Loading states and then exactly one Success or Failure.
     */
    fun loadOrdersDataToExport(liveData: MutableLiveData<Resource<OrderListExportData>>) {
        viewModelScope.launch {
            // combine re-emits whenever the profile or the order list changes. ordersFlow starts
            // with an empty list, so the first result comes once the profile emits; collecting
            // ends after it, so a later change delivers no second export.
            combine(profileRepository.getProfile(false), ordersFlow) { profile, orders ->
                when (profile) {
                    is Success -> Success(OrderListExportData(profile.data.companyName, orders))
                    is Failure -> Failure(profile.failureType)
                    is Loading -> Loading()
                }
            }.transformWhile { emit(it); it is Loading }.collect {
                // viewModelScope runs on the main dispatcher, so setting value directly is allowed
                // here.
                liveData.value = it
            }
        }
    }
}
