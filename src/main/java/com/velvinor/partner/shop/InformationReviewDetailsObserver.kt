/*
 * Renders the review screen from a Resource of shop data. Loading shows the fragment's spinner.
 * Success fills the language, owner, shop and address text, then hides the progress bar and
 * enables the create-shop button. Failure shows the fragment's error view with a
 * LoadRetailerDataAction as the retry, and the create button is enabled only from the success
 * branch here.
 */
package com.velvinor.partner.shop

import android.text.SpannableStringBuilder

import androidx.core.view.isVisible
import androidx.lifecycle.Observer

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.shop.model.PartnerDukanCreationData

import java.util.Locale

class InformationReviewDetailsObserver(
    private val fragment: InformationReviewFragment
) : Observer<Resource<PartnerDukanCreationData>> {

    override fun onChanged(resource: (Resource<PartnerDukanCreationData>)) {
        with(fragment) {
            when (resource) {
                is Loading -> showLoading()
                is Success -> {
                    val partnerShopData = resource.data
                    // Language name is shown in the language itself
                    binding.tvLanguage.text =
                        partnerShopData.languageLocale?.let {
                            it.getDisplayLanguage(Locale(it.language))
                        }
                    binding.tvFullName.text = partnerShopData.ownerFullName
                    binding.tvShopName.text = partnerShopData.shopName
                    with(binding.tvAddress) {
                        text = SpannableStringBuilder()
                            .apply {
                                // Town is used unless it is null or blank, in which case
                                // sub-district takes its place. A town of " " with sub-district
                                // "Ward 7" and district "North" gives the line "Ward 7, North";
                                // state and pin code follow on a third line, and missing parts
                                // become empty strings.
                                val subDistrictOrEmpty = partnerShopData.subDistrict ?: ""
                                partnerShopData.run {
                                    append(streetAddress)
                                        .append(System.lineSeparator())
                                        .append(town?.takeIf { it.isNotBlank() } ?: subDistrictOrEmpty)
                                        .append(", ")
                                        .append(district ?: "")
                                        .append(System.lineSeparator())
                                        .append(state ?: "")
                                        .append(" ")
                                        .append(areaPinCode ?: "")
                                }
                            }
                            .toString()
                    }
                    binding.progressBar.isVisible = false
                    // The button is enabled only after the details are written, so a shop cannot
                    // be created from a screen that has not loaded.
                    binding.createShopButton.isEnabled = true
                }
                is Failure -> {
                    showError(resource.failureType, LoadRetailerDataAction(this))
                }
            }
        }
    }

}
