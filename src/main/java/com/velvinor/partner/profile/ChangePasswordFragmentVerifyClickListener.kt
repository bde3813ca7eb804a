/*
 * On click, reads the current OTP code and launches verifyOTP with it in the view model's scope.
 */
package com.velvinor.partner.profile

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ChangePasswordFragmentVerifyClickListener(private val fragment: ChangePasswordFragment) : View.OnClickListener {
    override fun onClick(view: View?) {

        val otp = fragment.binding.otpInput.otpCode

        // The job slot is shared with password storing, so a click cancels whichever coroutine is
        // still held there.
        fragment.viewModel.storePasswordJob?.cancel()
        fragment.viewModel.storePasswordJob = fragment.viewModel.viewModelScope.launch {
            with(fragment.viewModel) { verifyOTP(otp) }
        }
    }
}
