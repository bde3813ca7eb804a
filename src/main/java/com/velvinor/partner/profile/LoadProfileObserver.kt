/*
 * Watches an operation whose payload is ignored and shows or hides the loading state for it. On
 * success it asks the view model to load the profile again, so the screen shows fresh data.
 */
package com.velvinor.partner.profile

import com.velvinor.partner.checkout_ui.showErrorToast

import androidx.lifecycle.Observer
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class LoadProfileObserver(private val fragment: EditProfileFragment) : Observer<Resource<*>?> {
    override fun onChanged(t: Resource<*>?) {
        // A null emission is skipped, so the loading state stays as it was.
        if (t == null) return
        when (t) {
            is Success -> {
                fragment.hideLoading()
                fragment.viewModel.loadProfile()
            }
            is Loading -> {
                fragment.showLoading()
            }
            is Failure -> {
                fragment.hideLoading()
                // Every failure shows the fatal error toast, whatever failure type was emitted.
                fragment.showErrorToast(FailureType.FATAL)
            }
        }
    }
}
