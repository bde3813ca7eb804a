/*
 * Reacts only to failures of the observed resource on the order notifications screen. It shows an
 * error toast and, when access is forbidden, signs the user out through the main navigation
 * controller.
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

internal class OrderNotificationsFragmentResourceObserver constructor(private val fragment: OrderNotificationsFragment) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        // Every emission must be a Resource; loading and success need no UI.
        when (val resource = t as Resource<*>) {
            is Failure -> {
                fragment.showErrorToast(resource.failureType)
                // Only FORBIDDEN signs out; other failures stop after the toast.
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
