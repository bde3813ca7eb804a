/*
 * Shows a partner's shop details screen driven by the view model's shopDetails LiveData. A Loading
 * state shows the progress indicator, and a Failure state shows an error layout whose action
 * depends on the failure kind. A Success state fills in the address, owner, shop name and three
 * images. The edit button logs one event to both Firebase and MoEngage, then navigates to the edit
 * screen. When the shop has a non-blank web shop URL, the online-shop section and its share
 * buttons call shareURL, which sends one plain-text intent either to a specific app or through a
 * system chooser.
 */
package com.velvinor.partner.shop

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import coil.load
import coil.transform.CircleCropTransformation

import com.moengage.core.Properties
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.dp
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Shop
import com.velvinor.partner.domain.Success
import com.velvinor.partner.navigation.ShopNavigation
import com.velvinor.partner.shop.databinding.FragmentShopDetailsBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
class ShopDetailsFragment : Hilt_ShopDetailsFragment(R.layout.fragment_shop_details) {

    /**
     * Bound lazily from the fragment's view by the viewBinding delegate, so it is read only inside
     * onViewCreated and the callbacks it registers.
     */
    private val binding by viewBinding(FragmentShopDetailsBinding::bind)
    /**
     * Scoped to this fragment by viewModels(), so shopDetails, retry and userId all refer to the
     * same instance, which survives configuration changes.
     */
    private val viewModel: ShopDetailsViewModel by viewModels()

    /**
     * Field-injected by Hilt when the fragment attaches, so it is ready before any click handler
     * below can run.
     */
    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var navigation: ShopNavigation

    @Suppress("DEPRECATION")
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if the host is not an AppCompatActivity; a missing
        // support action bar just skips setting the title.
        val activity = requireActivity() as AppCompatActivity
        activity.supportActionBar?.setTitle(R.string.title_my_shop)

        binding.editButton.setOnClickListener {
            // Each tap logs the same event name to both analytics backends with empty payloads,
            // then navigates using this fragment's NavController.
            analyticsService.firebaseAnalytics.logEvent("my_shop_edit_details", Bundle())
            analyticsService.moEngageAnalytics.moEHelper.trackEvent("my_shop_edit_details", Properties())
            navigation.navigateToEditShop(findNavController())
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is not touched after that. Each emission rewrites the visibility of content and
        // progress.
        viewModel.shopDetails.observe(viewLifecycleOwner) { shop ->
            when (shop) {
                is Failure -> {
                    binding.content.isVisible = true
                    binding.progress.isVisible = false
                    val errorLayout = binding.errorStub.getErrorLayout()
                    // Dispatch on the FailureType ordinal
                    when (shop.failureType.ordinal) {
                        // Ordinal 0 leaves through a back press, 1 asks the view model to reload,
                        // and 2 signs the user out through the navigation helper. Any other
                        // ordinal matches no branch, so no action is set on the error layout.
                        0 -> errorLayout.showForFatalError { requireActivity().onBackPressed() }
                        1 -> errorLayout.showForRetry { viewModel.retry() }
                        2 -> errorLayout.showForSignIn {
                            navigation.signOut(requireActivity(), findNavController())
                        }
                    }
                }
                is Loading -> {
                    binding.content.isVisible = false
                    binding.progress.isVisible = true
                }
                is Success -> {
                    val shop = shop.data
                    // Joins five fields with fixed separators. For example, address "12 Main Rd",
                    // subDistrict "A", district "B", state "C" and pinCode "560001" give "12 Main
                    // Rd, A, B, C - 560001".
                    binding.shopLocation.text =
                        "${shop.address}, ${shop.subDistrict}, ${shop.district}, ${shop.state} - ${shop.pinCode}"

                    binding.ownerName.text = shop.ownerName
                    binding.ownerPhoneNumber.text =
                        getString(R.string.phone_number_prefix, shop.ownerPhoneNumber)
                    binding.shopName.run {
                        if (shop.reviewStatus == Shop.ReviewStatus.VERIFIED) {
                            // A VERIFIED shop's name gets a token that a check icon then covers.
                            // For example, the name "Ravi Store" gives "Ravi Store %icon%" and
                            // repIdx 11, so the span covers indices 11 to 17, which are the six
                            // characters of the token.
                            val iconText = shop.name + " %icon%"
                            val spannable = SpannableString(iconText)
                            val repIdx = iconText.indexOf("%icon%")
                            val drawable =
                                this@ShopDetailsFragment.resources.getDrawable(R.drawable.ic_check_filled, null)!!
                            // The bounds must be set before the ImageSpan draws the icon;
                            // intrinsic size keeps the icon at its native dimensions, aligned to
                            // the text baseline.
                            drawable.setBounds(
                                0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight
                            )
                            val image = ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE)
                            spannable.setSpan(
                                image, repIdx, repIdx + 6,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE
                            )
                            text = spannable
                        } else {
                            text = shop.name
                        }
                    }

                    // Only the first image of each type is used. A missing type yields null, and
                    // Coil then shows the fallback drawable given below.
                    val ownerImage = shop.images.firstOrNull {
                        it.type == Shop.Image.Type.OWNER
                    }
                    val shopFrontImage = shop.images.firstOrNull {
                        it.type == Shop.Image.Type.SHOP_FRONT
                    }
                    val shopInteriorImage = shop.images.firstOrNull {
                        it.type == Shop.Image.Type.SHOP_INTERIOR
                    }

                    // Shop images are requested as squares half the screen width, so a 1080 px
                    // wide screen gives 540 by 540. The owner avatar uses the fixed
                    // OWNER_IMAGE_SIZE instead.
                    val size = binding.root.resources.displayMetrics.widthPixels / 2

                    // The circle crop turns the owner photo into an avatar, and the same face icon
                    // covers loading, failed and absent images.
                    binding.ownerImage.load(
                        ownerImage?.adaptiveUrl?.getUri(
                            OWNER_IMAGE_SIZE,
                            OWNER_IMAGE_SIZE
                        )
                    ) {
                        crossfade(true)
                        placeholder(R.drawable.ic_face)
                        error(R.drawable.ic_face)
                        fallback(R.drawable.ic_face)
                        transformations(CircleCropTransformation())
                    }

                    binding.shopFrontImage.image.load(
                        shopFrontImage?.adaptiveUrl?.getUri(size, size)
                    ) {
                        crossfade(true)
                        placeholder(R.drawable.ic_outline_image)
                        fallback(R.drawable.ic_outline_image)
                        error(R.drawable.ic_outline_image)
                    }

                    binding.shopInteriorImage.image.load(
                        shopInteriorImage?.adaptiveUrl?.getUri(size, size)
                    ) {
                        crossfade(true)
                        placeholder(R.drawable.ic_outline_image)
                        fallback(R.drawable.ic_outline_image)
                        error(R.drawable.ic_outline_image)
                    }
                    // A null or blank URL skips this whole block, so these views keep the state
                    // the layout or an earlier emission gave them.
                    if (shop.webShopURL?.isNotBlank() == true) {
                        binding.partnerDukanView.root.isVisible = true
                        binding.viewOnlineShop.isVisible = true
                        binding.viewOnlineShop.setOnClickListener {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(shop.webShopURL)))
                        }
                        binding.partnerDukanView.buttonFacebook.setOnClickListener {
                            shareURL(shop.webShopURL, ShareType.Facebook)
                        }
                        binding.partnerDukanView.buttonWhatsApp.setOnClickListener {
                            shareURL(shop.webShopURL, ShareType.WhatsApp)
                        }
                        binding.partnerDukanView.buttonShareUrl.setOnClickListener {
                            shareURL(shop.webShopURL, ShareType.Other)
                        }
                    }

                    // Content is revealed only after every field is bound, so the progress
                    // indicator stays up while the screen is filled in.
                    binding.content.isVisible = true
                    binding.progress.isVisible = false
                }
            }
        }
    }

    /**
     * Builds one plain-text ACTION_SEND intent carrying the URL. The share channel is logged by
     * its enum name before launching, so the analytics call happens even when launching fails.
     */
    fun shareURL(url: String?, openVia: ShareType) {
        val shareBody = Intent(Intent.ACTION_SEND)
        shareBody.type = "text/plain"
        shareBody.putExtra(Intent.EXTRA_TEXT, url)
        analyticsService.onPartnerDukanUrlShared(openVia.name)
        try {
            when (openVia) {
                ShareType.Facebook -> {
                    // Pinning the package sends the intent straight to that app. If the app is not
                    // installed, startActivity throws and the catch below handles it.
                    shareBody.setPackage("com.facebook.katana")
                    startActivity(shareBody)
                }
                ShareType.WhatsApp -> {
                    shareBody.setPackage("com.whatsapp")
                    startActivity(shareBody)
                }
                ShareType.Other -> {
                    // Lets the user pick any app that accepts plain text through the system
                    // chooser, which has no title.
                    val sharingIntent = Intent.createChooser(shareBody, null)
                    startActivity(sharingIntent)
                }
            }
        } catch (e: java.lang.Exception) {
            // Any exception from launching shows a long toast and logs the view model's userId.
            Toast.makeText(requireContext(), R.string.share_app_error, Toast.LENGTH_LONG).show()
            Timber.e("No Apps available to share URL for user:  ${viewModel.userId}")
        }
    }

    companion object {
        /**
         * Converted once through the dp extension and used as both the width and the height of the
         * owner image request.
         */
        val OWNER_IMAGE_SIZE = 64.dp
    }

    /**
     * The constant names are passed to analytics as the share channel, so renaming a constant
     * changes the logged value.
     */
    enum class ShareType {
        Facebook,
        WhatsApp,
        Other
    }
}
