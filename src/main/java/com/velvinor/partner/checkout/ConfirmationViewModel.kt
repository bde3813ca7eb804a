/*
 * Holds the details of one order for a confirmation screen: the order id comes from saved state,
 * and construction starts a repository flow whose every emission replaces the LiveData value.
 */
package com.velvinor.partner.checkout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvinor.partner.domain.OrderDetails
import com.velvinor.partner.domain.OrderRepository
import com.velvinor.partner.domain.Resource
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ConfirmationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val orderRepository: OrderRepository
) : ViewModel() {
    val orderId: Int = savedStateHandle.get<Int>("order_id") ?: error("No order id defined.")

    private var loadOrderJob: Job? = null
    val _orderDetails = MutableLiveData<Resource<OrderDetails?>>()

    init {
        loadOrder()
    }

    fun loadOrder() {
        // Cancelling the previous job first keeps a single collector writing, so a repeated load
        // cannot interleave stale emissions.
        loadOrderJob?.cancel()
        loadOrderJob = viewModelScope.launch {
            orderRepository.getOrderDetails(orderId, true).collect {
                _orderDetails.value = it
            }
        }
    }
}
