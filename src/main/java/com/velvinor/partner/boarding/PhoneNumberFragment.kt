/*
 * Runs the phone-number step of boarding and mirrors the input into the activity-scoped
 * BoardingViewModel. Each edit sets whether next is enabled, then queues a view-model update and a
 * PhoneNumberValidationRunnable on the input view. Next clicks go to
 * PhoneNumberFragmentOnClickListener.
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
import com.velvinor.partner.boarding.databinding.FragmentPhoneNumberBinding
import com.velvinor.partner.boarding.debug.TestBoardingValue
import com.velvinor.partner.navigation.BoardingNavigation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class PhoneNumberFragment : Hilt_PhoneNumberFragment(R.layout.fragment_phone_number) {

    val boardingViewModel: BoardingViewModel by activityViewModels()
    val binding by viewBinding(FragmentPhoneNumberBinding::bind)

    @Inject
    lateinit var navigation: BoardingNavigation

    @Inject
    lateinit var analyticsService: AnalyticsService

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prepareTransition()
        binding.phoneNumberLayout.showPhoneInputNormal()
        // A number the shared view model already holds takes precedence over the internal-build
        // prefill.
        val storedPhoneNumber = boardingViewModel.phoneNumber
        if (storedPhoneNumber != null) {
            binding.phoneNumberLayout.phoneNumber = storedPhoneNumber
        } else if (TestBoardingValue.isInternalFlavor) {
            // Internal builds prefill the phone number of the test account
            binding.phoneNumberLayout.phoneNumber = "5550123456"
        }
        // Attached after the prefill, so setting the number above does not run it. Both posts use
        // the same view's queue and run in order after this callback returns, so the view model
        // holds the new number before validation runs. The long-click listener is reassigned on
        // every edit, so it exists only while the text equals the test number; null removes it.
        binding.phoneNumberLayout.onTextChanged = { text: Editable? ->
            binding.nextButton.isEnabled = !TextUtils.isEmpty(text)
            val phoneNumber = text.toString()
            binding.phoneNumberLayout.post {
                boardingViewModel.phoneNumber = phoneNumber
            }
            binding.phoneNumberLayout.post(PhoneNumberValidationRunnable(phoneNumber, this))
            if (TestBoardingValue.isInternalFlavor) {
                // Long press on the test account asks how to treat the number
                binding.nextButton.setOnLongClickListener(
                    if (phoneNumber == "5550123456") PhoneNumberFragmentOnLongClickListener(this) else null
                )
            }
        }
        binding.nextButton.setOnClickListener(PhoneNumberFragmentOnClickListener(this))
    }

    fun prepareTransition() {
        TransitionManager.beginDelayedTransition(binding.rootView)
    }

    /**
     * Reads the live input, which can be newer than boardingViewModel.phoneNumber until the posted
     * update runs.
     */
    val phoneNumber: String
        get() = binding.phoneNumberLayout.phoneNumber

}
