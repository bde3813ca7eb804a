/*
 * Renders the loaded shop-creation data into the business details screen. Loading shows the
 * progress bar and disables the next button. Success fills the language, owner name and shop name
 * fields and wires the language pickers. Failure shows an error whose retry reloads the retailer
 * data. The selectedLanguage set here is what the language dialog listeners and the next button
 * later read.
 */
package com.velvinor.partner.shop

import android.view.View
import androidx.lifecycle.Observer
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.shop.model.PartnerDukanCreationData
import java.util.Locale

class BusinessDetailResourceObserver(private val fragment: BusinessDetailFragment) :
    Observer<Resource<*>> {
    override fun onChanged(resource: Resource<*>) {
        when (resource) {
            is Loading -> {
                fragment.binding.progressBar.visibility = View.VISIBLE
                fragment.binding.nextButton.isEnabled = false
            }
            is Success<*> -> {
                val data = resource.data as PartnerDukanCreationData
                fragment.selectedLanguage = data.languageLocale
                // Shows the language named in its own tongue, e.g. hi-IN becomes the Hindi word
                // for Hindi; false keeps the autocomplete field from filtering on this text.
                fragment.selectedLanguage?.let {
                    fragment.binding.shopLanguage.setText(
                        it.getDisplayLanguage(
                            Locale(
                                it.language
                            )
                        ), false
                    )
                }
                fragment.binding.shopLanguageLayout.setEndIconOnClickListener(
                    LanguageLayoutEndIconClickListener(fragment)
                )
                fragment.binding.shopLanguage.setOnClickListener(
                    LanguageFieldClickListener(fragment)
                )
                // Blank values are skipped so the fields keep whatever they already hold.
                if (data.ownerFullName.isNotBlank()) {
                    fragment.binding.firstNameLayout.setText(data.ownerFullName)
                }
                if (data.shopName.isNotBlank()) {
                    fragment.binding.shopNameLayout.setText(data.shopName)
                }
                fragment.binding.progressBar.visibility = View.GONE
                fragment.updateButtonState()
            }
            is Failure -> fragment.showError(
                resource.failureType,
                { fragment.viewModel.loadDukaanRetailerData() }
            )
        }
    }
}
