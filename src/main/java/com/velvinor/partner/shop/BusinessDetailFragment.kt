/*
 * Drives a form screen for an owner's first name, a shop name and a shop language, with a Next or
 * Save button that is enabled only when all three are filled. Text listeners and the language
 * dialog each call updateButtonState after changing input. The retailer data is observed through
 * BusinessDetailResourceObserver, and button clicks go to NextButtonClickListener. showError swaps
 * the form for an error layout chosen by failure type.
 */
package com.velvinor.partner.shop

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ocd.salesbee.R
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.navigation.PartnerDukanNavigation
import com.velvinor.partner.shop.databinding.FragmentBusinessDetailBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class BusinessDetailFragment :
    Hilt_BusinessDetailFragment(R.layout.fragment_business_detail) {

    @Inject
    lateinit var navigation: PartnerDukanNavigation

    @Inject
    lateinit var analyticsService: AnalyticsService

    val binding by viewBinding(FragmentBusinessDetailBinding::bind)

    // Shared with the other screens of the partner dukan navigation graph
    val viewModel: PartnerDukanViewModel by navGraphViewModels(R.id.partner_dukan_navigation) {
        defaultViewModelProviderFactory
    }

    var selectedLanguage: Locale? = null

    fun showError(
        errorType: FailureType,
        onRetry: () -> Unit
    ) {
        // Hiding the progress bar and disabling the button happen before any error variant is
        // shown, so no variant leaves a usable submit button.
        binding.progressBar.isVisible = false
        binding.nextButton.isEnabled = false
        with(binding.errorStub.getErrorLayout()) {
            when (errorType) {
                FailureType.RETRY -> {
                    showForRetry(
                        title = R.string.check_your_internet_connection_error_text,
                        buttonText = R.string.action_retry
                    ) {
                        // The error layout is dismissed before onRetry runs, so the retry starts
                        // with the form visible again.
                        dismiss()
                        onRetry()
                    }
                }
                FailureType.FATAL -> {
                    // The fatal variant's button pops the main navigation back stack, leaving this
                    // screen.
                    showForFatalError(
                        R.drawable.ic_error,
                        R.string.error_fatal_title,
                        R.string.error_fatal_message,
                        onButtonClicked = {
                            findMainNavController().popBackStack()
                        }
                    )
                }
                FailureType.FORBIDDEN -> {
                    showForSignIn {
                        // A forbidden failure offers sign-in, which signs the user out through the
                        // injected navigation.
                        navigation.signOut(requireActivity(), findMainNavController())
                    }
                }
            }
        }
    }

    fun showLanguageDialog() {
        // Applied to selectedLanguage only when the choice is confirmed
        var chosenLanguage: Locale? = null
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(R.string.shop_language_title)

        // Each language is listed by its name in its own language. For example, a French locale
        // shows "français". The pre-checked index is selectedLanguage's position, or -1 when
        // nothing is chosen, which leaves no item checked.
        builder.setSingleChoiceItems(viewModel.languages.map {
            it.getDisplayLanguage(Locale(it.language)) }.toTypedArray(), viewModel.languages.indexOf(
            selectedLanguage
        )
        ) { _, which ->
            chosenLanguage = viewModel.languages[which]
        }
        builder.setPositiveButton(R.string.action_confirm) { _: DialogInterface, _: Int ->
            chosenLanguage?.let { selectedLanguage = it }
            binding.shopLanguageLayout.editText?.setText(selectedLanguage?.let { it.getDisplayLanguage(Locale(it.language)) })
            updateButtonState()
        }
        val dialog = builder.create()
        // Touching outside the dialog does not dismiss it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        // Existing users save their edits in place, while new users move on, so the button label
        // is set on each resume.
        if (viewModel.isExistingUser) {
            binding.nextButton.text = getString(R.string.action_save)
        } else {
            binding.nextButton.text = getString(R.string.action_next)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.nextButton.setOnClickListener(NextButtonClickListener(this))

        // A blank first name shows an error. Otherwise the subtitle hint is restored.
        binding.firstNameLayout.onTextChanged = {
            if (binding.firstNameLayout.getText().isBlank()) {
                binding.firstNameLayout.showError(getString(R.string.profile_edit_error_name))
            } else {
                binding.firstNameLayout.hideError(getString(R.string.owner_name_subtitle))
            }
            updateButtonState()
        }

        binding.shopNameLayout.onTextChanged = {
            if (binding.shopNameLayout.getText().isBlank()) {
                binding.shopNameLayout.showError(getString(R.string.profile_edit_error_firm_name))
            } else {
                binding.shopNameLayout.hideError(getString(R.string.shop_name_subtitle))
            }
            updateButtonState()
        }

        // Binding the observer to viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.retailer.observe(viewLifecycleOwner, BusinessDetailResourceObserver(this))
    }

    fun updateButtonState() {
        // The button is enabled only when both names contain non-whitespace text and a language is
        // chosen. A name of "   " keeps the button disabled.
        binding.nextButton.isEnabled =
            binding.firstNameLayout.getText().isNotBlank()
                    && binding.shopNameLayout.getText().isNotBlank()
                    && selectedLanguage != null
    }
}
