/*
 * Holds the state for rating an order. Repository flows are collected in viewModelScope and posted
 * into LiveData, and each load or send cancels its earlier job first. Callers set orderId, rating
 * and ratingFeedback before calling sendFeedback, because the sender reads them only when its
 * coroutine runs.
 */
package com.velvinor.partner.orderRating

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.OrderDetails
import com.velvinor.partner.domain.OrderFeedbackVisibility
import com.velvinor.partner.domain.OrderRepository
import com.velvinor.partner.domain.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RatingFeedbackViewModel(
    val orderRepository: OrderRepository,
    val appSettings: AppSettings
) : ViewModel() {

    /**
     * Holds the latest visibility state, and each value is also copied into the LiveData returned
     * by that call.
     */
    val _pendingOrderFeedback = MutableLiveData<Resource<OrderFeedbackVisibility>>()

    val _orderDetails = MutableLiveData<Resource<OrderDetails?>>()

    var loadOrderDetailsJob: Job? = null

    var loadOrderFeedbackVisibilityJob: Job? = null

    var sendFeedbackJob: Job? = null

    var ratingFeedback: String = ""

    /**
     * Starts at -1, outside the 1 to 5 range of RatingLevel.
     */
    var rating: Int = -1

    /**
     * Starts at -1 and is passed to the repository as it stands if not set.
     */
    var orderId: Int = -1

    init {
        loadOrderFeedbackVisibilityStatus()
    }


    fun loadOrderFeedbackVisibilityStatus(): LiveData<Resource<OrderFeedbackVisibility>> {
        val data = MutableLiveData<Resource<OrderFeedbackVisibility>>()

        // Cancelling first leaves one collector, so an older flow cannot post over newer results.
        loadOrderFeedbackVisibilityJob?.cancel()

        loadOrderFeedbackVisibilityJob = viewModelScope.launch {
            orderRepository.getOrderFeedbackVisibility().collect {
                _pendingOrderFeedback.postValue(it)
                data.postValue(it)
            }
        }
        // A new LiveData is made on each call and gets only this call's values.
        return data
    }

    /** Sends orderId, rating and ratingFeedback; result receives each state of the request. */
    fun sendFeedback(result: MutableLiveData<Resource<Boolean?>>) {
        // A second send cancels the first, so only the latest request reports into its result.
        sendFeedbackJob?.cancel()
        sendFeedbackJob = viewModelScope.launch {
            RatingFeedbackViewModelFeedbackSender(this@RatingFeedbackViewModel, result).send()
        }
    }

}
