/*
 * Sends one rating built from the view model's current orderId, rating and ratingFeedback, and
 * relays each request state to the given LiveData.
 */
package com.velvinor.partner.orderRating

import androidx.lifecycle.MutableLiveData
import com.velvinor.partner.domain.Resource

class RatingFeedbackViewModelFeedbackSender(
    private val viewModel: RatingFeedbackViewModel,
    private val orderFeedbackLiveData: MutableLiveData<Resource<Boolean?>>
) {
    /**
     * Suspends until the repository flow completes or the enclosing job is cancelled.
     */
    suspend fun send() {
        viewModel.orderRepository.addOrderFeedback(
            viewModel.orderId,
            viewModel.rating,
            viewModel.ratingFeedback
        ).collect(RatingFeedbackViewModelFeedbackCollector(orderFeedbackLiveData))
    }
}
