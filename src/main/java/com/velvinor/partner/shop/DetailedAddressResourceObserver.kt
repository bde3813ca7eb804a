/*
 * Reacts to the outcome of an address update delivered as a Resource<Int>, toggling the next
 * button and progress bar. Loading disables the button and shows progress. Failure shows one of
 * three error layouts chosen by failure type. Success with 0 logs analytics and navigates onward,
 * while any other number re-enables the button and shows an error toast.
 */
package com.velvinor.partner.shop

import com.velvinor.lib_ui.utils.showToast

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.moengage.core.Properties
import com.velvinor.lib_ui.utils.getDp
import com.ocd.salesbee.R
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class DetailedAddressResourceObserver(
    private val data: LiveData<*>,
    private val fragment: DetailedAddressFragment
) : Observer<Resource<Int>> {
    override fun onChanged(it: Resource<Int>) {
        val isNotLoading = it !is Loading
        // When a non-loading result arrives, every observer on the LiveData for this view
        // lifecycle owner is removed, so the outcome is handled once and no later emission can
        // repeat the navigation or toast.
        if (isNotLoading) { data.removeObservers(fragment.viewLifecycleOwner) }

        when (it) {
            is Failure -> {
                fragment.binding.nextButton.isEnabled = false
                fragment.binding.progressBar.visibility = View.GONE
                // Each failure type gets its own layout: FATAL wires PopBackAction, RETRY shows a
                // connection message with RetryUpdateAction, and FORBIDDEN shows sign-in with
                // SignOutAction.
                fragment.binding.errorStub.getErrorLayout().apply {
                    when (it.failureType) {
                        FailureType.FATAL -> showForFatalError(onButtonClicked = PopBackAction(fragment))
                        FailureType.RETRY -> showForRetry(
                            title = R.string.check_your_internet_connection_error_text,
                            message = null,
                            buttonText = R.string.action_retry,
                            onButtonClicked = RetryUpdateAction(fragment)
                        )
                        FailureType.FORBIDDEN -> showForSignIn(onButtonClicked = SignOutAction(fragment))
                    }
                }
            }
            is Loading -> {
                fragment.binding.nextButton.isEnabled = false
                fragment.binding.progressBar.visibility = View.VISIBLE
            }
            is Success -> {
                // Only 0 counts as saved: a result of 0 navigates onward, while 1 or -1 falls to
                // the else branch.
                if (it.data == 0) {
                    with(fragment) {
                        analyticsService.firebaseAnalytics.logEvent("pd_save_shop_location", null)
                        analyticsService.moEngageAnalytics.moEHelper.trackEvent("pd_save_shop_location", Properties())
                        navigation.navigateToPPDukaanUpdated(findNavController())
                    }
                } else {
                    fragment.binding.nextButton.isEnabled = true
                    fragment.binding.progressBar.visibility = View.GONE
                    fragment.showToast(R.string.error_fatal_message)
                }
            }
        }
    }
}
