/*
 * Runs the password step of boarding. The next button stays off until the field has text, and
 * typing in the field or focusing it clears any error shown. A click on next goes to
 * PasswordLoginClickListener, which receives this fragment. The view model, binding and navigation
 * are public so that helper classes such as PasswordResultCallback can use them.
 */
package com.velvinor.partner.boarding

import com.ocd.salesbee.R
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.transition.TransitionManager
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.boarding.databinding.FragmentPasswordBinding
import com.velvinor.partner.boarding.debug.TestBoardingValue
import com.velvinor.partner.navigation.BoardingNavigation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class PasswordFragment : Hilt_PasswordFragment(R.layout.fragment_password) {
    /**
     * Scoped to the activity, so it is shared with other fragments of that activity, such as
     * PhoneNumberFragment, whose stored phone number is compared below.
     */
    val boardingViewModel: BoardingViewModel by activityViewModels()
    val binding by viewBinding(FragmentPasswordBinding::bind)

    @Inject
    lateinit var navigation: BoardingNavigation

    @Inject
    lateinit var analyticsService: AnalyticsService

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts disabled because the text listener below only runs on later edits; null or empty
        // text keeps the button disabled.
        binding.nextButton.isEnabled = false
        binding.password.onTextChanged = { text: Editable? ->
            binding.password.hideError()
            binding.nextButton.isEnabled = !TextUtils.isEmpty(text)
        }
        binding.password.onInputFocusChanged = { hasFocus ->
            if (hasFocus) {
                // Animates the error being hidden when the field gains focus; losing focus changes
                // nothing.
                TransitionManager.beginDelayedTransition(binding.rootView)
                binding.password.hideError()
            }
        }
        // Internal builds prefill the password of the test account
        if (TestBoardingValue.isInternalFlavor && boardingViewModel.phoneNumber == "5550123456") {
            binding.password.text = "PASSWORD_PLACEHOLDER"
        }
        // The listener gets the whole fragment, so it can reach the view model, binding and
        // injected services.
        binding.nextButton.setOnClickListener(PasswordLoginClickListener(this))
    }

}
