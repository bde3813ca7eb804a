/*
 * Lets the user change their phone number. The OTP button checks the entered number against the
 * India phone rules and, if it passes, asks the view model to start the OTP delay. Typing a
 * four-digit code enables saving. Results come back through view-model LiveData, observed by
 * helper classes that each receive this fragment so they can reach its binding and fields.
 */
package com.velvinor.partner.profile

import android.os.Bundle
import android.transition.TransitionManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.getAppLocale
import com.velvinor.lib_ui.utils.hideKeyboard
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.navigation.ProfileNavigation
import com.velvinor.partner.profile.databinding.FragmentChangePhoneNumberBinding
import com.velvinor.partner.profile_ui.util.PhoneNumberValidation
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.TimeZone
import javax.inject.Inject

@AndroidEntryPoint
class ChangePhoneNumberFragment :
    Hilt_ChangePhoneNumberFragment(R.layout.fragment_change_phone_number) {

    /**
     * Public so that helper classes built with this fragment, such as PhoneNumberChangeListener,
     * can reach the views.
     */
    val binding: FragmentChangePhoneNumberBinding by viewBinding(
        FragmentChangePhoneNumberBinding::bind
    )

    @Inject
    lateinit var navigation: ProfileNavigation
    var isUiEnabled: Boolean = true
    var isRequestOTPEnable: Boolean = true
    var currentNumber: String? = null

    val viewModel: ChangePhoneNumberViewModel by viewModels()

    val resendOtpButtonText by lazy { getString(R.string.action_resend_code) }

    // Formats the remaining resend delay as seconds
    val timeFormat by lazy {
        SimpleDateFormat("ss", requireView().getAppLocale()).apply {
            // GMT keeps a millisecond count formatted as a date from being shifted by the local
            // offset. Only the seconds field prints, so 65000 ms shows as 05.
            timeZone = TimeZone.getTimeZone("GMT")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val actionBar = (requireActivity() as AppCompatActivity).supportActionBar
        actionBar?.setTitle(R.string.title_change_password)
        binding.otpInput.buttonText = getString(R.string.action_request_otp_code)
        // OTP entry and saving start disabled until a code is requested and a full code is typed.
        binding.otpInput.enableInput(false)
        binding.savePhoneNumber.isEnabled = false
        // An invalid number shows an inline error and nothing reaches the view model.
        binding.otpInput.onButtonClicked = {
            binding.root.hideKeyboard()
            var valid = true
            if (!PhoneNumberValidation.India.isValidPhoneNumber(binding.phoneNumberLayout.phoneNumber)) {
                // Started before the error is shown so that the layout change animates.
                prepareTransition()
                binding.phoneNumberLayout.showPhoneInputInvalid(
                    getString(R.string.boarding_phone_number_invalid)
                )
                valid = false
            }
            if (valid) {
                viewModel.startOtpDelay(binding.phoneNumberLayout.phoneNumber)
            }
        }

        // Exactly four characters enables saving, and any other length disables it again.
        binding.otpInput.onCodeChanged = {
            binding.savePhoneNumber.isEnabled = it.length == 4
        }

        binding.savePhoneNumber.setOnClickListener(ChangePhoneNumberSaveClickListener(this))
        // The observers are tied to the view lifecycle, so updates stop once the view is
        // destroyed.
        viewModel.phoneNumber.observe(viewLifecycleOwner, ChangePhoneNumberPhoneNumberObserver(this))
        viewModel.otpInfo.observe(viewLifecycleOwner, ChangePhoneNumberResourceObserver(this))
        viewModel.storePhoneNumber.observe(viewLifecycleOwner, ChangePhoneNumberSaveObserver(this))
        viewModel.resendOtpDelay.observe(viewLifecycleOwner, ChangePhoneNumberResendTimerObserver(this))
    }

    fun prepareTransition() {
        // Animates the layout changes made to the root view in the next frame.
        TransitionManager.beginDelayedTransition(binding.root)
    }

}
