/*
 * Reacts to the outcome of storing the new password. Success toasts a confirmation and pops the
 * back stack of the fragment's nav controller, while Loading shows progress and locks the save
 * button and both password layouts. Failure first removes the view lifecycle's observers from the
 * LiveData it was given, then toasts the error.
 */
package com.velvinor.partner.profile

import com.velvinor.lib_ui.utils.showToast
import com.velvinor.partner.checkout_ui.showErrorToast
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.ocd.salesbee.R
import com.velvinor.partner.domain.DealerProfile
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class ChangePasswordFragmentStorePasswordResultObserver(private val data: LiveData<Resource<DealerProfile>>, private val fragment: ChangePasswordFragment) : Observer<Resource<*>> {
    override fun onChanged(value: Resource<*>) {
        when (value) {
            is Success -> {
                fragment.showToast(R.string.profile_edit_password_change_successfully)
                val controller = NavHostFragment.findNavController(fragment)
                controller.popBackStack()
            }
            is Loading -> {
                fragment.binding.progress.visibility = View.VISIBLE
                fragment.binding.savePasswordButton.isEnabled = false
                fragment.binding.newPasswordLayout.isEnabled = false
                fragment.binding.confirmPasswordLayout.isEnabled = false
            }
            is Failure -> {
                // Removing the observers means a retry has to observe a new LiveData, which the
                // store-password observer creates each time it starts storing.
                data.removeObservers(fragment.viewLifecycleOwner)
                fragment.showErrorToast(value.failureType)
                // FORBIDDEN signs the user out. Any other failure hides progress and re-enables
                // saving, while both password layouts stay disabled.
                if (value.failureType == FailureType.FORBIDDEN) {
                    fragment.navigation.signOut(fragment.requireActivity(), fragment.findMainNavController())
                } else {
                    fragment.binding.progress.visibility = View.GONE
                    fragment.binding.savePasswordButton.isEnabled = true
                }
            }
        }
    }
}
