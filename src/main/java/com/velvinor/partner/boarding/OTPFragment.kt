/*
 * Drives the screen where the user enters the four-digit code sent to their phone. The fragment
 * reads the phone number and any code already sent from a view model shared across the activity.
 * It wires input, resend and password callbacks, and hands itself to three LiveData observers and
 * a click listener, which reach its internal members. The showProgress and hideProgress methods
 * switch the controls between a busy state and an editable state, and showOtpError picks the
 * message shown under the input.
 */
package com.velvinor.partner.boarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.moengage.core.Properties
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.appLocale
import com.velvinor.lib_ui.utils.showToast
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.boarding.databinding.FragmentOtpBinding
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.navigation.BoardingNavigation
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class OTPFragment : Hilt_OTPFragment(R.layout.fragment_otp) {

    @Inject
    lateinit var navigation: BoardingNavigation

    @Inject
    lateinit var analyticsService: AnalyticsService

    /**
     * Scoped to the activity, so this screen reads the phone number and sent code that earlier
     * boarding steps stored in the same instance.
     */
    internal val boardingViewModel: BoardingViewModel by activityViewModels()
    internal val binding: FragmentOtpBinding by viewBinding(OTPFragmentBinder)

    internal val resendOtpButtonText by lazy {
        getString(R.string.action_resend_code)
    }

    internal var otpCount = 0

    /**
     * Formats a duration in milliseconds as a Date, showing only its seconds field; GMT keeps any
     * zone offset out of the value. For example, 45000 ms becomes "45".
     */
    internal val timeFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("ss", requireView().appLocale).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }
    }

    /**
     * Tracks whether showProgress or hideProgress ran last; the helpers that receive this fragment
     * can read it.
     */
    internal var isUiEnabled = true
    internal var isRequestOTPEnable = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resets the count each time the view is created, so the analytics count covers only
        // resend taps on this view.
        otpCount = 0

        binding.phoneNumber.text = getString(R.string.phone_number_prefix, boardingViewModel.phoneNumber)

        binding.otpInput.buttonText = resendOtpButtonText

        binding.otpInput.onCodeChanged = { code ->
            binding.otpInput.error = null
            binding.nextButton.isEnabled = code.length == 4
        }

        // Each resend tap clears the error and the typed code, then asks the view model for a new
        // code. It logs the same event to both analytics services with the running count, so a
        // third tap sends 3.
        binding.otpInput.onButtonClicked = {
            binding.otpInput.error = null
            binding.otpInput.clearOTP()
            boardingViewModel.requestOtpCode()

            // track event
            otpCount++
            val bundle = Bundle()
            bundle.putLong("otp_request_count", otpCount.toLong())
            analyticsService.firebaseAnalytics.logEvent("boarding_request_otp_manually", bundle)
            val properties = Properties()
            properties.addAttribute("otp_request_count", otpCount)
            analyticsService.moEngageAnalytics.moEHelper.trackEvent("boarding_request_otp_manually", properties)

            // display toast
            showToast(R.string.boarding_new_otp_requested_toast)
        }

        // Pre-fills the input with the code the view model holds; a null value becomes an empty
        // code.
        binding.otpInput.otpCode = boardingViewModel.sentOtp.orEmpty()

        binding.passwordButton.setOnClickListener(OtpPasswordClickListener(this))

        // Bound to the view's lifecycle, so these observers stop before the binding's views are
        // destroyed.
        boardingViewModel.otpInfo.observe(viewLifecycleOwner, OtpResourceObserver(this))
        boardingViewModel.numberVerificationResult.observe(viewLifecycleOwner, OtpVerificationObserver(this))
        boardingViewModel.resendOtpDelay.observe(viewLifecycleOwner, OtpResendTimerObserver(this))
    }

    internal fun showProgress() {
        isUiEnabled = false
        binding.nextButton.isEnabled = false
        binding.nextButton.visibility = View.INVISIBLE
        binding.buttonProgress.visibility = View.VISIBLE

        binding.passwordButton.isEnabled = false

        binding.otpInput.setButtonEnabled(false)
        binding.otpInput.enableInput(false)
    }

    internal fun hideProgress() {
        isUiEnabled = true
        // Restores the next button from the code already typed instead of leaving it enabled.
        binding.nextButton.isEnabled = binding.otpInput.otpCode.length >= 4
        binding.nextButton.visibility = View.VISIBLE
        binding.buttonProgress.visibility = View.GONE

        binding.passwordButton.isEnabled = true

        // The resend button comes back only if isRequestOTPEnable allows it.
        binding.otpInput.setButtonEnabled(isRequestOTPEnable)
    }

    /**
     * A stringRes of -1 means no specific message, so FATAL and RETRY fall back to their generic
     * texts. FORBIDDEN cannot happen during boarding and throws.
     */
    internal fun showOtpError(type: FailureType, stringRes: Int) {
        val messageRes = when (type) {
            FailureType.FORBIDDEN -> throw IllegalStateException("Unexpected $type in boarding.")
            FailureType.FATAL -> stringRes
                .takeIf { it != -1 }
                ?: R.string.error_on_action_fatal
            FailureType.RETRY -> stringRes
                .takeIf { it != -1 }
                ?: R.string.error_on_action_retry
        }
        binding.otpInput.error = getString(messageRes)
    }
}
