/*
 * Fills the edit-shop screen from a Resource of shop data. Failure hides the progress bar and
 * picks an error layout, and loading shows the progress bar. Success writes the owner, shop,
 * language and address text, wires the edit buttons, shows or hides the shop link, and picks
 * between the image preview and the upload prompt. The photo comes from the fragment's view model,
 * not from the delivered data, and the progress bar is hidden only after every view has been set.
 */
package com.velvinor.partner.shop

import android.text.SpannableStringBuilder

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale

import com.ocd.salesbee.R
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.shop.model.PartnerDukanCreationData

import java.util.Locale

class EditPartnerDukanResourceObserver(
    private val fragment: EditPartnerDukanFragment
) : Observer<Resource<PartnerDukanCreationData>> {

    override fun onChanged(resource: (Resource<PartnerDukanCreationData>)) {
        if (resource is Failure) {
            with(fragment) {
                binding.progressBar.isVisible = false
                val errorLayout = binding.errorStub.getErrorLayout()
                // The branch depends on the declaration order of the failure type's enum: ordinal
                // 0 shows the fatal layout, 1 the connection retry layout and 2 the sign-in
                // layout. Any other ordinal shows nothing, leaving only the hidden progress bar,
                // and reordering that enum changes which layout appears.
                when (resource.failureType.ordinal) {
                    0 -> errorLayout.showForFatalError(onButtonClicked = ShowErrorPopBackStack(this))
                    1 -> errorLayout.showForRetry(
                        title = R.string.check_your_internet_connection_error_text,
                        message = null,
                        buttonText = R.string.action_retry,
                        onButtonClicked = ShowErrorReloadData(this)
                    )
                    2 -> errorLayout.showForSignIn(onButtonClicked = ShowErrorSignOut(this))
                }
            }
        } else if (resource is Loading) {
            with(fragment) {
                binding.progressBar.isVisible = true
            }
        } else if (resource is Success) {
            with(fragment) {
                val partnerWebShopData = resource.data
                val webShopURL = partnerWebShopData.webShopURL
                val partnerWebShopId = partnerWebShopData.partnerWebShopId
                // Language name is shown in the language itself
                partnerWebShopData.languageLocale?.let {
                    // Only the language code is passed to the new Locale, so any region is
                    // dropped; when the locale is null, tvLanguage keeps whatever text it had
                    // before.
                    binding.tvLanguage.text = it.getDisplayLanguage(Locale(it.language))
                }
                // Edit mode is set on the view model before navigating, matching what the review
                // screen's business-detail handler does.
                binding.editBusinessDetail.setOnClickListener {
                    viewModel.isInEditMode = true
                    navigation.navigateToBusinessDetails(findNavController())
                }
                binding.editShopAddress.setOnClickListener(EditPartnerDukanSelectAddressClickListener(this))
                binding.tvFullName.text = partnerWebShopData.ownerFullName
                binding.tvShopName.text = partnerWebShopData.shopName
                // Builds three lines: street, then town (or sub-district when town is null) with
                // district, then state with pin code, with other nulls becoming empty strings. For
                // example, street "4 Lake Rd", town null, subDistrict "Ward 7", district "North",
                // state "South", pin "682001" gives "4 Lake Rd", "Ward 7, North", "South 682001".
                // An empty but non-null town is kept, so that second line would start with ", ".
                with(binding.tvAddress) {
                    text = SpannableStringBuilder()
                        .apply {
                            append(partnerWebShopData.streetAddress)
                                .append(System.lineSeparator())
                                .append(partnerWebShopData.town ?: partnerWebShopData.subDistrict ?: "")
                                .append(", ")
                                .append(partnerWebShopData.district ?: "")
                                .append(System.lineSeparator())
                                .append(partnerWebShopData.state ?: "")
                                .append(" ")
                                .append(partnerWebShopData.areaPinCode ?: "")
                        }
                        .toString()
                }

                // The link, its label, the separator and the copy button are shown only when both
                // the shop id and the URL are present. Otherwise all four are hidden, so a
                // redelivered value without a link does not leave an earlier link on screen.
                if (partnerWebShopId != null && webShopURL != null) {
                    with(binding) {
                        tvLink.text = partnerWebShopData.webShopURL
                        tvLink.isVisible = true
                        tvYourDukanLink.isVisible = true
                        groupSeparator2.isVisible = true
                        copyDukanLink.isVisible = true
                        copyDukanLink.setOnClickListener(EditPartnerDukanCopyUrlClickListener(fragment, partnerWebShopData))
                    }
                } else {
                    with(binding) {
                        tvLink.isVisible = false
                        tvYourDukanLink.isVisible = false
                        groupSeparator2.isVisible = false
                        copyDukanLink.isVisible = false
                    }
                }
                // With a saved front image, the preview card and edit button replace the upload
                // prompt; without one, the opposite set is shown, and each branch installs its own
                // click listener.
                val shopFrontImage = viewModel.shopFrontImage
                if (shopFrontImage != null) {
                    with(binding) {
                        editShopImage.isVisible = true
                        imageCardView.isVisible = true
                        uploadPhoto.isVisible = false
                        editShopImage.setOnClickListener(EditPartnerDukanImageUploadClickListener(fragment))
                    }

                    // Coil loads the URL into imagePartnerDukan with a crossfade, filling the
                    // view, and the same outline icon stands in while loading, when the URL is
                    // null and when loading fails.
                    val imageRequest = ImageRequest.Builder(binding.imagePartnerDukan.context)
                        .data(shopFrontImage.imageURL)
                        .target(binding.imagePartnerDukan)
                        .crossfade(true)
                        .scale(Scale.FILL)
                        .placeholder(R.drawable.ic_outline_image)
                        .fallback(R.drawable.ic_outline_image)
                        .error(R.drawable.ic_outline_image)
                        .build()

                    // enqueue returns at once and the image arrives asynchronously, so the
                    // progress bar below can be hidden before the picture is drawn.
                    Coil.imageLoader(binding.imagePartnerDukan.context).enqueue(imageRequest)
                } else {
                    with(binding) {
                        uploadPhoto.setOnClickListener(EditPartnerDukanAltImageUploadClickListener(fragment))
                        uploadPhoto.isVisible = true
                        imageCardView.isVisible = false
                        editShopImage.isVisible = false
                    }
                }
                binding.progressBar.isVisible = false
            }
        }
    }
}
