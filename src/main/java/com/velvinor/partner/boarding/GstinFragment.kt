/*
 * Boarding screen for a firm name and an optional GSTIN. onViewCreated limits and filters the firm
 * name, then prefills both fields from the activity-scoped BoardingViewModel. It then observes
 * _gstinAddress through GstinFragmentResourceObserver and hands the next button to
 * GstinFragmentValidateClickListener. The helper actions in this package read binding, the input
 * getters, navigation and analyticsService directly from this fragment, which is why those members
 * are public.
 */
package com.velvinor.partner.boarding

import androidx.navigation.fragment.findNavController
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.fragment.app.activityViewModels
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.boarding.databinding.FragmentGstinBinding
import com.velvinor.partner.boarding.debug.TestBoardingValue
import com.velvinor.partner.navigation.BoardingNavigation
import javax.inject.Inject

class GstinFragment : Hilt_GstinFragment(R.layout.fragment_gstin) {

    val binding: FragmentGstinBinding by viewBinding(FragmentGstinBinding::bind)
    val boardingViewModel: BoardingViewModel by activityViewModels()

    @Inject
    lateinit var navigation: BoardingNavigation

    @Inject
    lateinit var analyticsService: AnalyticsService

    /**
     * Trimmed, unlike gstinInput, which returns the raw field text.
     */
    val firmNameInput: String
        get() = binding.firmName.text.toString().trim()

    val gstinInput: String
        get() = binding.gstin.text.toString()

    /**
     * Changes only the end icons and the alpha: disabled layouts fade to 0.3 and lose their end
     * icon, but the fields stay editable.
     */
    fun enableUi(isEnabled: Boolean) = binding.run {
        firmNameLayout.isEndIconVisible = isEnabled
        gstinLayout.isEndIconVisible = isEnabled
        firmNameLayout.alpha = if (isEnabled) 1f else 0.3f
        gstinLayout.alpha = if (isEnabled) 1f else 0.3f
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Hint animation is off while the prefilled text is set below, and is turned back on once
        // both fields are filled.
        binding.gstinLayout.isHintAnimationEnabled = false
        binding.firmNameLayout.isHintAnimationEnabled = false

        val maxLength = 250
        // setText runs these filters as well, so a prefilled name is also capped at 250 characters
        // and stripped of disallowed characters.
        binding.firmName.filters = arrayOf(
            InputFilter.LengthFilter(maxLength),
            FirmNameFilter()
        )

        // A stored value wins. The sample text is used only when nothing is stored and the build
        // is the internal flavor.
        boardingViewModel.companyName?.let { companyName ->
            binding.firmName.setText(companyName)
        } ?: run {
            if (TestBoardingValue.isInternalFlavor) {
                binding.firmName.setText("Sample Firm Ltd")
            }
        }
        boardingViewModel.sentGstin?.let { gstin ->
            binding.gstin.setText(gstin)
        } ?: run {
            if (TestBoardingValue.isInternalFlavor) {
                binding.gstin.setText("29AAAAA0000A1Z5")
            }
        }

        binding.gstinLayout.isHintAnimationEnabled = true
        binding.firmNameLayout.isHintAnimationEnabled = true

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        boardingViewModel._gstinAddress.observe(
            viewLifecycleOwner,
            GstinFragmentResourceObserver(this)
        )

        binding.nextButton.setOnClickListener(GstinFragmentValidateClickListener(this))
    }

    // Boarding continues with the address once the GSTIN is verified or left out.
    fun onGstinVerified() = navigation.navigateToAddress(findNavController())
}
