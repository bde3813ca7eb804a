/*
 * Loads details for the view model's current orderId, passing true to getOrderDetails, and feeds
 * each emission to a collector that fills _orderDetails and productNames.
 */
package com.velvinor.partner.orderRating

import androidx.lifecycle.MutableLiveData

class RatingFeedbackViewModelOrderDetailsLoader(
    private val viewModel: RatingFeedbackViewModel,
    private val productNames: MutableLiveData<List<String>>
) {
    suspend fun load() {
        viewModel.orderRepository.getOrderDetails(viewModel.orderId, true).collect(
            RatingFeedbackViewModelOrderDetailsCollector(viewModel, productNames)
        )
    }
}
