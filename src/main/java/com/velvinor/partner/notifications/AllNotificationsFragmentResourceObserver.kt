/*
 * Handles a resource emitted by the fragment's view model. A failure shows an error toast and
 * signs out when access is forbidden. A success shows a short feedback snackbar, but only while
 * the fragment is on screen.
 */
package com.velvinor.partner.notifications

import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.ocd.salesbee.R
import com.velvinor.partner.checkout_ui.showErrorToast
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

internal class AllNotificationsFragmentResourceObserver constructor(private val fragment: AllNotificationsFragment) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        (t as Resource<*>).let {
            when (it) {
                is Failure -> {
                    fragment.showErrorToast(it.failureType)
                    // Only FORBIDDEN triggers sign-out; other failures just show the toast.
                    if (it.failureType == FailureType.FORBIDDEN) fragment.navigation.signOut(
                        fragment.requireActivity(),
                        fragment.findMainNavController()
                    )
                }
                is Loading -> {
                    // NOOP
                }
                is Success -> if (!fragment.isHidden && fragment.isVisible) {
                    // The visibility check comes first because requireView throws when there is no
                    // view, and a hidden fragment should get no snackbar.
                    val view = fragment.requireView()
                    Snackbar.make(
                        view,
                        view.resources.getText(R.string.farmer_request_feedback),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
                else -> {
                    // NOOP
                }
            }
        }
    }

}
