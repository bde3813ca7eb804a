/*
 * Handles a Boolean result that decides whether the new password gets stored. A true Success reads
 * the new-password text, locks both password layouts and launches storePassword in the view
 * model's scope into a fresh LiveData. That LiveData then goes to a result observer, while a false
 * Success marks the OTP code as invalid. Loading and Failure only toggle progress, and Failure
 * also shows the OTP error.
 */
package com.velvinor.partner.profile

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.ocd.salesbee.R
import com.velvinor.partner.domain.DealerProfile
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.launch

class ChangePasswordFragmentStorePasswordObserver(private val fragment: ChangePasswordFragment) : Observer<Resource<*>> {
    override fun onChanged(value: Resource<*>) {
        when (value) {
            is Success -> {
                fragment.binding.progress.visibility = View.GONE
                // The data must be a non-null Boolean, otherwise the cast fails.
                if (value.data as Boolean) {
                    val password = fragment.binding.newPassword.text.toString()

                    // Both layouts are locked right after the password is read, so the text being
                    // stored cannot be edited while the store runs.
                    fragment.binding.newPasswordLayout.isEnabled = false
                    fragment.binding.confirmPasswordLayout.isEnabled = false

                    val data = MutableLiveData<Resource<DealerProfile>>()

                    // The verify click listener uses this same storePasswordJob slot, so a pending
                    // verifyOTP or earlier store coroutine is cancelled here.
                    fragment.viewModel.storePasswordJob?.cancel()
                    fragment.viewModel.storePasswordJob = fragment.viewModel.viewModelScope.launch {
                        with(fragment.viewModel) { storePassword(password, data) }
                    }

                    // The result observer also receives the LiveData itself so that it can detach
                    // its observers from it on failure.
                    data.observe(fragment.viewLifecycleOwner, ChangePasswordFragmentStorePasswordResultObserver(data, fragment))
                } else {
                    fragment.binding.otpInput.error = fragment.getString(R.string.profile_edit_error_invalid_otp_code)
                }
            }
            is Loading -> {
                fragment.binding.progress.visibility = View.VISIBLE
            }
            is Failure -> {
                fragment.binding.progress.visibility = View.GONE
                fragment.showOtpError(value.failureType)
            }
        }
    }
}
