/*
 * Submits the entered OTP code. Input and the next button are disabled first, and the stored
 * verification result is cleared. The code is then sent to verifyPhoneNumber. If it equals the
 * code already verified, a valid result is posted directly instead, taking its registration flag
 * from the info of the request.
 */
package com.velvinor.partner.profile

import android.view.View
import com.velvinor.partner.domain.OneTimePasswordInfo
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

internal class OtpNextClickListener(
    private val fragment: OTPFragment,
    private val info: OneTimePasswordInfo
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.binding.otpInput.enableInput(false)
        fragment.binding.nextButton.isEnabled = false
        fragment.editProfileViewModel.also { viewModel ->
            val otpCode: String = fragment.binding.otpInput.otpCode
            // Throws IllegalArgumentException when no phone number was set before the code is
            // checked.
            require(viewModel.phoneNumber != null) { "Can't check otp without phone number." }
            viewModel._verifyPhoneNumber.value = null
            // A code that was already verified is not checked again
            if (viewModel.verifiedOtp != otpCode) {
                viewModel.verifyPhoneNumber(otpCode)
            } else {
                // Posting isValidOtp true lets OtpCheckObserver go straight to the number update
                // without calling verifyPhoneNumber again.
                viewModel._verifyPhoneNumber.value =
                    Success(
                        EditProfileViewModel.NumberVerificationResult(
                            isNumberRegistered = info.isNumberRegistered,
                            isValidOtp = true
                        )
                    )
            }
        }
    }
}
