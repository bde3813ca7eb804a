/*
 * Handles the send feedback result. While loading, the progress bar replaces the image and both
 * buttons. On success, a thank-you state is shown and the order id and rating are logged to both
 * analytics services. On failure, an error is shown with a send-feedback action. Observers are
 * removed after success or failure, so each send is handled once.
 */
package com.velvinor.partner.orderRating

import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.moengage.core.Properties
import com.ocd.salesbee.R
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class SendFeedbackObserver(
    private val fragment: SendRatingFragment,
    private val data: LiveData<*>
) : Observer<Resource<*>> {

    override fun onChanged(resource: Resource<*>) {
        when (resource) {
            is Success -> {
                fragment.binding.progressBar.isInvisible = true
                fragment.binding.image.isVisible = true
                fragment.binding.labelStatus.text = fragment.getString(R.string.order_feedback_thank_you_label)
                data.removeObservers(fragment.viewLifecycleOwner)
                fragment.binding.continueShoppingButton.isVisible = true
                val pendingFeedback = fragment.viewModel._pendingOrderFeedback.value
                // The rate-another button becomes visible only if the pending feedback resource
                // has already succeeded and reports that a next feedback is visible. Otherwise the
                // button keeps its previous visibility.
                if (pendingFeedback is Success) {
                    fragment.binding.rateAnotherOrderButton.isVisible = pendingFeedback.data.isNextFeedbackVisible
                }
                val analyticsService = fragment.analyticsService
                val orderId = fragment.viewModel.orderId
                val rating = fragment.viewModel.rating
                val bundle = Bundle()
                // Firebase receives both values as strings, while the MoEngage properties below
                // receive them unconverted.
                bundle.putString("orderId", orderId.toString())
                bundle.putString("rating", rating.toString())
                analyticsService.firebaseAnalytics.logEvent("order_feedback", bundle)
                val properties = Properties()
                properties.addAttribute("order_id", orderId)
                properties.addAttribute("rating", rating)
                analyticsService.moEngageAnalytics.moEHelper.trackEvent("order_feedback", properties)
            }
            is Failure -> {
                fragment.showError(resource, SendRatingFragmentSendFeedback(fragment))
                data.removeObservers(fragment.viewLifecycleOwner)
            }
            is Loading -> {
                // Unlike the visibility observer, the loading state here leaves the status label
                // unchanged.
                fragment.binding.progressBar.isVisible = true
                fragment.binding.image.isInvisible = true
                fragment.binding.rateAnotherOrderButton.isGone = true
                fragment.binding.continueShoppingButton.isGone = true
            }

        }
    }
}
