/*
 * Follows one save of the business details. Every state drives the progress bar and next button,
 * and only Failure or Success end the watch by removing this lifecycle's observers from the
 * watched LiveData. Failure offers a retry that starts a new save with a new observer; Success
 * expects a numeric code.
 */
package com.velvinor.partner.shop

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.moengage.core.Properties
import com.ocd.salesbee.R
import com.velvinor.partner.analytics.MoEngageAnalytics
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.lib_ui.utils.showToast

/**
 * Observer class which detects state change for updating the business details
 */
class UpdateDetailsObserver(
    private val fragment: BusinessDetailFragment,
    private val data: LiveData<*>
) : Observer<Resource<*>> {
    override fun onChanged(resource: Resource<*>) {
        val loading = resource is Loading
        fragment.binding.progressBar
            .visibility = if (loading) View.VISIBLE else View.GONE
        fragment.binding.nextButton.isEnabled = !loading
        when (resource) {
            is Failure -> {
                fragment.showError(resource.failureType) {
                    val retry = fragment.viewModel.updateRetailerData()
                    retry.observe(fragment.viewLifecycleOwner, UpdateDetailsObserver(fragment, retry))
                }
                // Removes every observer this view lifecycle has on the failed LiveData, so only
                // the retry's fresh LiveData is followed.
                data.removeObservers(fragment.viewLifecycleOwner)
            }
            !is Loading -> when (resource) {
                is Success<*> -> {
                    // Code 0 logs the save event and navigates to the updated screen; any other
                    // code, e.g. 1, shows the fatal message and stays on this screen.
                    when ((resource.data as Number).toInt()) {
                        0 -> fragment.apply {
                            analyticsService.firebaseAnalytics.logEvent("pd_save_business_details", null)
                            val moEngageAnalytics: MoEngageAnalytics = analyticsService.moEngageAnalytics
                            moEngageAnalytics.moEHelper.trackEvent("pd_save_business_details", Properties())
                            navigation.navigateToPPDukaanUpdated(NavHostFragment.findNavController(fragment))
                        }
                        else -> fragment.showToast(R.string.error_fatal_message)
                    }
                    // Detached after either outcome so a later emission cannot navigate or toast
                    // again.
                    data.removeObservers(fragment.viewLifecycleOwner)
                }
                else -> Unit
            }
            else -> Unit
        }
    }
}
