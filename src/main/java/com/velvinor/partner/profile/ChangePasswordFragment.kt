/*
 * Lets the user set a new password, confirmed by a one-time code sent on request. Both password
 * fields are checked locally before the code button asks the view model to start a resend
 * countdown and request a code. Typing a code of four characters enables the save button, whose
 * click is handled by ChangePasswordFragmentVerifyClickListener. The view model's send, countdown
 * and match results reach the screen through LiveData observed for the view's lifetime, and
 * failures are shown through showOtpError.
 */
package com.velvinor.partner.profile

import com.ocd.salesbee.R

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.velvinor.lib_ui.utils.getAppLocale
import com.velvinor.lib_ui.utils.hideKeyboard
import com.velvinor.lib_ui.utils.showKeyboard
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.navigation.ProfileNavigation
import com.velvinor.partner.profile.databinding.FragmentChangePasswordBinding
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject

@AndroidEntryPoint
class ChangePasswordFragment : Hilt_ChangePasswordFragment(R.layout.fragment_change_password) {

    val viewModel: ChangePasswordViewModel by viewModels()
    val binding by viewBinding(FragmentChangePasswordBinding::bind)

    var isUiEnabled = true
    /**
     * Set by the countdown observer below: true once the remaining delay has reached zero or gone
     * below it.
     */
    var isRequestOTPEnable = true
    /**
     * Lazy, so the string lookup runs on first use, when the fragment is attached to a context.
     */
    val resendOtpButtonText: String by lazy {
        getString(R.string.action_resend_code)
    }
    /**
     * Formats a delay in milliseconds as its seconds field only. In GMT with no offset, 45000 ms
     * prints "45". Because it depends on requireView, it must not be read before the view exists.
     */
    val timeFormat by lazy {
        SimpleDateFormat("ss", requireView().getAppLocale()).also {
            it.timeZone = TimeZone.getTimeZone("GMT")
        }
    }

    @Inject
    lateinit var navigation: ProfileNavigation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.setTitle(R.string.title_change_password)

        // Code entry stays locked until a send succeeds and the send observer enables it.
        binding.otpInput.enableInput(false)
        binding.otpInput.buttonText = getString(R.string.action_request_otp_code)

        // Save starts disabled and is enabled only by onCodeChanged once a full code is typed.
        binding.savePasswordButton.isEnabled = false
        binding.confirmPassword.setOnEditorActionListener(
            confirmPasswordEditorListener()
        )
        // Editing either password clears the errors on both fields, because the mismatch error
        // below marks both at once.
        binding.newPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.newPasswordLayout.error = null
                binding.confirmPasswordLayout.error = null
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        binding.confirmPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.newPasswordLayout.error = null
                binding.confirmPasswordLayout.error = null
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // Validates in order: new password empty, confirmation empty, then equality. The first
        // failing check sets its error, and later checks are skipped. A code is requested only
        // when all pass.
        binding.otpInput.onButtonClicked = {
            binding.root.hideKeyboard()

            binding.confirmPasswordLayout.error = null
            binding.newPasswordLayout.error = null

            val passwordsPassed = when {
                TextUtils.isEmpty(binding.newPassword.text) -> {
                    binding.newPasswordLayout.error =
                        getString(R.string.profile_edit_error_empty_password)

                    binding.newPassword.requestFocus()
                    // Showing the keyboard is posted so it runs on a later pass of the message
                    // loop, after the focus request has been handled.
                    binding.newPassword.post {
                        binding.newPassword.showKeyboard()
                    }
                    false
                }
                TextUtils.isEmpty(binding.confirmPassword.text) -> {
                    binding.confirmPasswordLayout.error =
                        getString(R.string.profile_edit_error_empty_password)

                    binding.confirmPassword.requestFocus()
                    binding.confirmPassword.post {
                        binding.confirmPassword.showKeyboard()
                    }
                    false
                }

                !(TextUtils.equals(
                        binding.newPassword.text,
                        binding.confirmPassword.text
                    )) -> {
                    binding.newPassword.requestFocus()
                    binding.root.hideKeyboard()
                    // A single space puts the new-password field into its error state without a
                    // second message. The text appears only under the confirmation field.
                    binding.newPasswordLayout.error = " "
                    binding.confirmPasswordLayout.error =
                        getString(R.string.profile_edit_error_confirm_password_wrong)

                    false
                }
                else -> true
            }

            if (passwordsPassed) {
                // Both calls run in the view model's own coroutine scope, so their work is tied to
                // the view model rather than to this view.
                with(viewModel) {
                    viewModelScope.startOtpDelay()
                    viewModelScope.requestOtpCode()
                }
            }
        }
        binding.savePasswordButton.setOnClickListener(ChangePasswordFragmentVerifyClickListener(this))
        // Save is enabled only for exactly four characters: three or five leave it disabled. Any
        // edit also clears a previous code error.
        binding.otpInput.onCodeChanged = {
            binding.savePasswordButton.isEnabled = it.length == 4
            binding.otpInput.error = null
        }

        // Observing with viewLifecycleOwner detaches these observers when the view is destroyed,
        // so they never touch a stale binding.
        viewModel._otpSent.observe(viewLifecycleOwner, ChangePasswordFragmentStateObserver(this))
        viewModel._resendOtpDelay.observe(viewLifecycleOwner, ChangePasswordFragmentTimerObserver(this))
        viewModel._otpMatched.observe(viewLifecycleOwner, ChangePasswordFragmentStorePasswordObserver(this))
    }

    /**
     * A messageRes of -1 selects the default text for the failure kind. Any other value is shown
     * as given. Ordinal 2 ends in error(), which throws IllegalStateException instead of showing
     * text.
     */
    fun showOtpError(type: FailureType, messageRes: Int = -1) {
        // Ordinal 0 is a fatal failure, 1 a retryable one; FORBIDDEN is not expected here.
        val errorRes = when (type.ordinal) {
            0 -> if (messageRes == -1) R.string.error_on_action_fatal else messageRes
            1 -> if (messageRes == -1) R.string.error_on_action_retry else messageRes
            2 -> error("Unexpected ${FailureType.FORBIDDEN} in boarding.")
            else -> throw NoWhenBranchMatchedException()
        }
        binding.otpInput.error = getString(errorRes)
    }

    /**
     * A null failure means the code was sent, so code entry is unlocked. Otherwise the failure
     * text appears on the code input.
     */
    private fun otpSentObserver(): Observer<FailureType?> {
        return Observer { failure ->
            if (failure == null) {
                binding.otpInput.enableInput(true)
            } else {
                showOtpError(failure)
            }
        }
    }

    /**
     * While the delay is positive, the button shows the resend label plus remaining seconds, for
     * example 30000 ms gives the label followed by "30". At zero or below, only the label is
     * shown.
     */
    private fun resendOtpDelayObserver(): Observer<Long> {
        return Observer { delay ->
            isRequestOTPEnable = delay <= 0
            binding.otpInput.buttonText = 
                if (isRequestOTPEnable) {
                    resendOtpButtonText
                } else {
                    "$resendOtpButtonText ${timeFormat.format(Date(delay))}"
                }
            
        }
    }

    /**
     * A null failure means the code matched, and the screen is left as if back were pressed. Any
     * failure is shown on the code input instead.
     */
    private fun otpMatchedObserver(): Observer<FailureType?> {
        return Observer { failure ->
            if (failure == null) {
                requireActivity().onBackPressed()
            } else {
                showOtpError(failure)
            }
        }
    }

    /**
     * Both passwords are trimmed before being passed on, so leading or trailing spaces are
     * dropped.
     */
    private fun savePasswordClickListener(): View.OnClickListener {
        return View.OnClickListener {

            changePassword(
                newPassword = binding.newPassword.text.toString().trim(),
                confirmPassword = binding.confirmPassword.text.toString().trim(),
            )

        }
    }

    private fun changePassword(newPassword: String, confirmPassword: String) {

    }

    /**
     * IME_ACTION_GO hides the keyboard and moves focus to the request-code button inside the OTP
     * input. Returning true consumes the action, while any other action returns false so the
     * field's default handling runs.
     */
    private fun confirmPasswordEditorListener(): TextView.OnEditorActionListener {
        return TextView.OnEditorActionListener { _, actionId, _ ->
            return@OnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_GO -> {
                    binding.root.hideKeyboard()

                    binding.otpInput.findViewById<View>(R.id.requestOtpButton).requestFocus()
                    true
                }
                else -> false
            }
        }
    }
}
