/*
 * Fills the product details screen from a resource carrying ProductDetails. On success it loads
 * the image and sets the name, technical name, company line, description, GST label, discount
 * banner and dispatch label. It then hides several sections when productDescription is "C", and
 * finally reveals the content and hides the progress bar. Loading swaps the content for the
 * progress bar. A failure shows the error stub in one of three forms, each with its own button
 * handler that holds the fragment.
 */
package com.velvinor.partner.product

import android.text.SpannableStringBuilder
import android.text.style.TypefaceSpan
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import coil.load
import com.ocd.salesbee.R
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.ProductDetails
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.error.ErrorLayout

internal class ProductDetailsObserver(
    private val fragment: ProductDetailsFragment
) : Observer<Any> {

    override fun onChanged(t: Any?) {
        val resource = t as Resource<ProductDetails>?
        if (resource is Success) {
            val productDetails: ProductDetails = resource.data
            // When the tax is a floating-point value, toInt truncates it, so 12.5 would show as 12
            // in the GST label.
            val gstPercent = productDetails.goodsAndServiceTax.toInt()
            val categoryDiscount = productDetails.categoryDiscount

            // Coil shows the placeholder when the load fails (error) and when imagePath is null
            // (fallback), and crossfades a loaded image.
            fragment.binding.image.load(productDetails.imagePath) {
                error(R.drawable.product_image_placeholder)
                fallback(R.drawable.product_image_placeholder)
                crossfade(true)
            }
            fragment.binding.name.text = productDetails.name
            // A blank technical name or description hides its views, so values from an earlier
            // product do not stay visible.
            if (productDetails.technicalName.isNotBlank()) {
                fragment.binding.technicalName.isVisible = true
                fragment.binding.technicalName.text = productDetails.technicalName
            } else {
                fragment.binding.technicalName.isVisible = false
            }
            // Builds the by-company label, a space and then the company name, with the
            // sans-serif-medium span covering only the appended name.
            fragment.binding.company.text = SpannableStringBuilder().apply {
                append(fragment.requireContext().getString(R.string.product_details_by_company))
                append(" ")
                append(
                    productDetails.companyName,
                    TypefaceSpan("sans-serif-medium"),
                    0
                )
            }
            if (productDetails.description.isNotBlank()) {
                fragment.binding.descriptionHead.isVisible = true
                fragment.binding.description.isVisible = true
                fragment.binding.description.text = productDetails.description
            } else {
                fragment.binding.descriptionHead.isVisible = false
                fragment.binding.description.isVisible = false
            }

            fragment.binding.subTotalContent.gstLabel.text =
                fragment.requireContext().getString(R.string.product_subtotal_gst, gstPercent.toString())
            // A zero or negative category discount hides the banner label and both
            // special-discount views in the subtotal; a positive one only shows the banner label
            // here.
            if (categoryDiscount > 0) {
                fragment.binding.discountBanner.discountLabel.text =
                    fragment.requireContext().getString(
                        R.string.product_rewards_baner_label,
                        String.format(if (categoryDiscount % 1.0 != 0.0) "%s" else "%.0f", categoryDiscount)
                    )
                fragment.binding.discountBanner.discountLabel.isVisible = true
            } else {
                fragment.binding.discountBanner.discountLabel.isVisible = false
                fragment.binding.subTotalContent.specialDiscountLabel.isVisible = false
                fragment.binding.subTotalContent.specialDiscount.isVisible = false
            }
            // dispatch label order: immediately, day range, unavailable
            when (productDetails.dispatchLabel.ordinal) {
                0 ->
                    fragment.binding.dispatchLabel.bindImmediatelyLabel()

                1 ->
                    fragment.binding.dispatchLabel.bindDaysRangeLabel(
                        productDetails.dispatchFromDay,
                        productDetails.dispatchToDay
                    )

                // The unavailable case shows a separate view and does not bind the dispatch label
                // itself.
                2 ->
                    fragment.binding.unavailableLabel.rootView.isVisible = true
            }
            // The properties section is hidden on every successful load.
            fragment.binding.propertiesContent.rootView.isVisible = false
            // This runs after all the fields above, so for "C" it overrides their visibility and
            // leaves the send-request button as the only action shown.
            if(productDetails.productDescription == "C") {
                fragment.binding.dispatchLabel.isVisible = false
                fragment.binding.propertiesContent.rootView.isVisible = false
                fragment.binding.description.isVisible = false
                fragment.binding.descriptionHead.isVisible = false
                fragment.binding.addToCartButton.isVisible = false
                fragment.binding.discountBanner.rootView.isVisible = false
                fragment.binding.subTotalContent.rootView_.isVisible = false
                fragment.binding.sendRequest.isVisible = true
            }
            fragment.binding.detailsContent.isVisible = true
            fragment.binding.progressBar.isVisible = false
        } else if (resource is Loading) {
            // Loading hides all content, including anything filled by an earlier success, until
            // the next result arrives.
            fragment.binding.detailsContent.isVisible = false
            fragment.binding.progressBar.isVisible = true
        } else if (resource is Failure) {
            val failureType: FailureType = resource.failureType
            val errorLayout: ErrorLayout = fragment.binding.errorStub.getErrorLayout()
            fragment.binding.progressBar.isVisible = false
            // failure type order: fatal, retry, sign in
            when (failureType.ordinal) {
                // A fatal failure shows the product-unavailable message with the error-sign icon.
                0 -> errorLayout.showForFatalError(
                    icon = R.drawable.ic_error_sign,
                    message = R.string.error_product_unavailable,
                    onButtonClicked = PopBackStackOnError(fragment)
                )

                1 -> errorLayout.showForRetry(
                    onButtonClicked = ReloadProductDetailsOnError(fragment)
                )

                2 -> errorLayout.showForSignIn(onButtonClicked = SignOutOnError(fragment))
            }
        }
    }
}
