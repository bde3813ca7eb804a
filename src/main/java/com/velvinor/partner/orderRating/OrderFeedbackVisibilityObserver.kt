/*
 * Handles the feedback visibility result started by a click. While loading, the progress bar
 * replaces the status content and both buttons. On success, a continue event goes to both
 * analytics services and the rating screen opens for the returned order. On failure, an error is
 * shown with a rate-another-order action. Observers are removed after success or failure, so each
 * request is handled once.
 */
package com.velvinor.partner.orderRating

import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.moengage.core.Properties
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.OrderFeedbackVisibility
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

class OrderFeedbackVisibilityObserver(
    private val fragment: SendRatingFragment,
    private val data: LiveData<*>
) : Observer<Resource<*>> {


    override fun onChanged(resource: Resource<*>) {
        when(resource) {
            is Success -> {
                val analyticsService = fragment.analyticsService
                analyticsService.firebaseAnalytics.logEvent("continue_order_feedback", Bundle())
                val properties = Properties()
                analyticsService.moEngageAnalytics.moEHelper.trackEvent("continue_order_feedback", properties)
                (resource.data as OrderFeedbackVisibility).orderId?.toInt()?.let {
                    fragment.navigation.navigateToOrderRating(
                        fragment.findMainNavController(),
                        it
                    )
                }
                // This removes every observer of this LiveData for the view's lifecycle owner, not
                // only this one.
                data.removeObservers(fragment.viewLifecycleOwner)
            }
            is Failure -> {
                fragment.showError(resource, SendRatingFragmentRateAnotherOrder(fragment))
                data.removeObservers(fragment.viewLifecycleOwner)
            }
            is Loading -> {
                fragment.binding.progressBar.isVisible = true
                fragment.binding.image.isInvisible = true
                fragment.binding.labelStatus.isInvisible = true
                fragment.binding.rateAnotherOrderButton.isGone = true
                fragment.binding.continueShoppingButton.isGone = true
            }
        }
    }
}
