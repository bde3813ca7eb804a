/*
 * Handles the result of saving the profile. On success it records the entered email in Firebase
 * and MoEngage, confirms with a toast, and leaves the screen. On failure it shows an error toast,
 * and a forbidden failure also signs the user out.
 */
package com.velvinor.partner.profile

import com.velvinor.lib_ui.utils.showToast
import com.velvinor.partner.checkout_ui.showErrorToast
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.ocd.salesbee.R
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class ProfileUpdateObserver(private val fragment: EditProfileFragment) : Observer<Resource<*>?> {
    override fun onChanged(t: Resource<*>?) {
        if (t == null) return
        when (t) {
            is Success -> {
                fragment.analyticsService.let {
                    // The email comes from the current input, so it matches what was just saved.
                    val emailInput = fragment.emailInput
                    it.firebaseAnalytics.setUserProperty("email", emailInput)
                    it.moEngageAnalytics.moEHelper.setUserAttribute("USER_ATTRIBUTE_USER_EMAIL", emailInput)
                }
                fragment.showToast(R.string.profile_edit_save_successfully)
                // Popping the back stack returns to the previous screen, so the fragment does not
                // hide its loading state first.
                NavHostFragment.findNavController(fragment).popBackStack()
            }
            is Loading -> {
                fragment.showLoading()
            }
            is Failure -> {
                fragment.showErrorToast(t.failureType)
                // FORBIDDEN leads to sign-out and navigation away, so the loading state is left as
                // it is; other failures hide it so the user can try again.
                if (t.failureType == FailureType.FORBIDDEN) {
                   fragment.navigation.signOut(fragment.requireActivity(), fragment.findMainNavController())
                } else {
                    fragment.hideLoading()
                }
            }
        }
    }
}
