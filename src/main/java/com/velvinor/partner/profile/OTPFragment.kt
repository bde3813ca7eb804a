/*
 * Drives a screen that checks a four-digit code sent to the phone number held in the shared
 * EditProfileViewModel. onViewCreated wires the code input and resend button to the view model,
 * then registers three observer objects, each given this fragment. Progress, error and the two
 * enable flags are public, so code outside the fragment can set them. The back press goes to edit
 * profile instead of the default pop.
 */
package com.velvinor.partner.profile

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.getAppLocale
import com.velvinor.lib_ui.utils.showToast
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.navigation.ProfileNavigation
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.profile.databinding.FragmentVerifyNumberBinding
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.TimeZone
import javax.inject.Inject

@AndroidEntryPoint
class OTPFragment : Hilt_OTPFragment(R.layout.fragment_verify_number) {

    @Inject
    lateinit var navigation: ProfileNavigation

    /**
     * Scoped to the profile_navigation graph, so every destination in that graph shares this
     * instance and its phone number.
     */
    val editProfileViewModel: EditProfileViewModel by navGraphViewModels(R.id.profile_navigation) {
        defaultViewModelProviderFactory
    }
    val binding by viewBinding(FragmentVerifyNumberBinding::bind)
    /**
     * Counts resend taps and is reset to zero each time the view is created.
     */
    private var otpCount: Int = 0
    var isUiEnabled: Boolean = true
    /**
     * Read by hideProgress to decide whether the resend button comes back enabled.
     */
    var isRequestOTPEnable: Boolean = true
    val resendOtpButtonText by lazy { getString(R.string.action_resend_code) }
    /**
     * Lazy because requireView only works once the view exists. The "ss" pattern in GMT turns
     * milliseconds into seconds within a minute, so 45000 gives "45" but 75000 gives "15".
     */
    val timeFormat by lazy {
        SimpleDateFormat("ss", requireView().getAppLocale())
            .apply { timeZone = TimeZone.getTimeZone("GMT") }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            elevation = 0F
        }
        otpCount = 0
        binding.phoneNumber.text = getString(
            R.string.phone_number_prefix,
            editProfileViewModel.phoneNumber
        )
        binding.otpInput.buttonText = resendOtpButtonText
        // Each edit clears the old error, and next stays enabled only while the code is exactly
        // four characters.
        binding.otpInput.onCodeChanged = {
            binding.otpInput.error = null
            binding.nextButton.isEnabled = it.length == 4
        }
        // Clears the error and the typed code before asking the view model for a new code.
        binding.otpInput.onButtonClicked = {
            binding.otpInput.error = null
            binding.otpInput.clearOTP()
            editProfileViewModel.requestOtpCode()
            otpCount++
            showToast(R.string.boarding_new_otp_requested_toast)
        }

        editProfileViewModel.getOtpInfo().observe(viewLifecycleOwner, OtpRequestObserver(this))
        editProfileViewModel.getPhoneNumberValidationState().observe(
            viewLifecycleOwner,
            OtpCheckObserver(this)
        )
        editProfileViewModel.getOtpReEnableTimer().observe(
            viewLifecycleOwner,
            OtpRestTimeObserver(this)
        )
        editProfileViewModel.isAdditionalNumberChanged = true
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPress
        )
    }

    fun showProgress() {
        isUiEnabled = false
        binding.nextButton.isEnabled = false
        binding.nextButton.visibility = View.INVISIBLE
        binding.buttonProgress.visibility = View.VISIBLE
        binding.otpInput.setButtonEnabled(false)
        binding.otpInput.enableInput(false)
    }

    fun hideProgress() {
        isUiEnabled = true
        // Uses at least four characters here, while onCodeChanged requires exactly four.
        binding.nextButton.isEnabled = binding.otpInput.otpCode.length >= 4
        binding.nextButton.visibility = View.VISIBLE
        binding.buttonProgress.visibility = View.GONE
        binding.otpInput.setButtonEnabled(isRequestOTPEnable)
    }

    // Without an explicit error resource, a default message for the failure type is shown.
    fun showOtpError(type: FailureType, errorRes: Int = -1) {
        val resString = when (type) {
            // Passing -1 or nothing falls back to the default, so showOtpError(RETRY) shows
            // error_on_action_retry.
            FailureType.FATAL -> errorRes.takeIf { it != -1 } ?: R.string.error_on_action_fatal
            FailureType.RETRY -> errorRes.takeIf { it != -1 } ?: R.string.error_on_action_retry
            // Ignores errorRes, signs the user out, and still sets the fatal message.
            FailureType.FORBIDDEN -> {
                navigation.signOut(requireActivity(), findMainNavController())
                R.string.error_on_action_fatal
            }
        }
        binding.otpInput.error = getString(resString)
    }

    /**
     * Created enabled (true), so it intercepts back as soon as it is added.
     */
    private val onBackPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navigation.navigateToEditProfile(findNavController(), true)
        }
    }

}
