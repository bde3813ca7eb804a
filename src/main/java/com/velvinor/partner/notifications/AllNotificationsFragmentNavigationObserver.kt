/*
 * Reacts only to failures of the observed resource: it shows an error toast and, when access is
 * forbidden, signs the user out through the main navigation controller.
 */
package com.velvinor.partner.notifications

import androidx.lifecycle.Observer
import com.velvinor.partner.checkout_ui.showErrorToast
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

internal class AllNotificationsFragmentNavigationObserver constructor(private val fragment: AllNotificationsFragment) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        // Every emission must be a Resource; loading and success need no UI here.
        when (val resource = t as Resource<*>) {
            is Failure -> {
                fragment.showErrorToast(resource.failureType)
                // Only FORBIDDEN signs out, using the hosting activity and main nav controller;
                // every other failure stops after the toast.
                if (resource.failureType == FailureType.FORBIDDEN) fragment.navigation.signOut(
                    fragment.requireActivity(),
                    fragment.findMainNavController()
                )
            }
            is Loading -> {
                // NOOP
            }
            is Success -> {
                // NOOP
            }
        }
    }
}
