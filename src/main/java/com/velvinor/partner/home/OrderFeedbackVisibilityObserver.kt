/*
 * Shows or hides the order feedback banner from an observed resource. A Success whose
 * OrderFeedbackVisibility says the snackbar is visible shows the banner and binds two click
 * handlers that carry that same resource, so they later read its orderId; every other case hides
 * the banner.
 */
package com.velvinor.partner.home

import android.view.View
import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import com.velvinor.partner.domain.OrderFeedbackVisibility
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class OrderFeedbackVisibilityObserver(private val activity: MainActivity): Observer<Resource<*>>
{
    override fun onChanged(resource: Resource<*>?) {
        when(resource) {
            is Success -> {
                // The cast assumes every Success delivered here carries OrderFeedbackVisibility;
                // any other payload throws ClassCastException.
                when((resource.data as OrderFeedbackVisibility).isSnackBarVisible) {
                    true -> {
                        // The banner is shown only on the home destination (evaluated again on
                        // each destination change), but its click listeners are attached on every
                        // destination.
                        activity.binding.bannerOrderFeedback.rootView_.visibility =
                            if (activity.navController.currentDestination?.id == R.id.navigation_home) View.VISIBLE else View.GONE
                        // Tapping the banner body and tapping its button go to different handlers,
                        // OrderRatingClickListener and OrderFeedbackClickListener.
                        activity.binding.bannerOrderFeedback.rootView.setOnClickListener(
                            OrderRatingClickListener(activity, resource)
                        )
                        // Both listeners are replaced on each emission, so clicks always use the
                        // latest resource.
                        activity.binding.bannerOrderFeedback.buttonFeedback.setOnClickListener(
                            OrderFeedbackClickListener(activity, resource)
                        )
                    }
                    // A false flag hides the banner, as do Loading, Failure or null through the
                    // outer else.
                    false -> activity.binding.bannerOrderFeedback.rootView_.visibility =
                        View.GONE
                }
            }
            else -> activity.binding.bannerOrderFeedback.rootView_.visibility = View.GONE
        }
    }
}
