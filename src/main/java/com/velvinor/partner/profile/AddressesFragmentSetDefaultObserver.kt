/*
 * Mirrors the delete observer for setting an address as the default, differing only in the success
 * message. Loading shows progress, and Success hides it and toasts the set-default confirmation.
 * Failure toasts the error for its type and then either signs out or hides progress.
 */
package com.velvinor.partner.profile

import com.velvinor.lib_ui.utils.showToast
import com.velvinor.partner.checkout_ui.showErrorToast
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

import android.view.View
import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class AddressesFragmentSetDefaultObserver(private val fragment: AddressesFragment) : Observer<Resource<*>> {
    override fun onChanged(value: Resource<*>) {
        when (value) {
            is Success -> {
                fragment.binding.progress.visibility = View.GONE
                fragment.showToast(R.string.profile_address_set_default_success)
            }
            is Loading -> {
                fragment.binding.progress.visibility = View.VISIBLE
            }
            is Failure -> {
                fragment.showErrorToast(value.failureType)
                // FORBIDDEN ends the session via the main nav controller without hiding progress.
                // Any other failure type just hides the indicator.
                if (value.failureType == FailureType.FORBIDDEN) {
                    fragment.navigation.signOut(fragment.requireActivity(), fragment.findMainNavController())
                } else {
                    fragment.binding.progress.visibility = View.GONE
                }
            }
        }
    }
}
