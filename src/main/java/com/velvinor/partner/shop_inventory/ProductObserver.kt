/*
 * Renders the product lookup state in the sheet. A failure goes to the sheet's shared error
 * display with a retry action. Loading shows only the sheet-level progress. Success fills the
 * confirm-availability section with the product's details and makes that section the only one
 * visible.
 */
package com.velvinor.partner.shop_inventory

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.transition.TransitionManager
import coil.load
import com.ocd.salesbee.R
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.shop_inventory.model.ProductAvailabilityCheckProduct

internal class ProductObserver(
    private val sheet: ProductAvailabilityCheckBottomSheet
) : Observer<Resource<out Any>> {

    override fun onChanged(
        resource: Resource<out Any>
    ) {
        when (resource) {
            is Failure -> sheet.showError(
                resource.failureType,
                sheet.showErrorRetryAction()
            )
            is Loading -> {
                TransitionManager.beginDelayedTransition(sheet.binding.rootView, null)
                // Unlike the inventory save, this loading state uses the sheet-level progress, and
                // every section stays hidden.
                sheet.binding.progress.isVisible = true
                sheet.binding.confirmAvailability.rootView.isVisible = false
                sheet.variantSelectionBinding?.rootView?.isVisible = false
                sheet.thanksFeedbackBinding?.rootView?.isVisible = false
            }
            is Success -> {
                // The cast expects the success payload to be a ProductAvailabilityCheckProduct.
                // Any other type throws ClassCastException.
                val product = resource.data as ProductAvailabilityCheckProduct
                sheet.binding.confirmAvailability.apply {
                    this.productName.text = product.name
                    this.productCompany.text = product.company
                    this.productImage.background = sheet.imageBackground
                    // With Coil, fallback is shown when imageUrl is null and error when the
                    // request fails. Both use the placeholder here, so a product with no image or
                    // a broken one looks the same.
                    this.productImage.load(product.imageUrl) {
                        crossfade(true)
                        fallback(R.drawable.shop_inventory_product_image_placeholder)
                        error(R.drawable.shop_inventory_product_image_placeholder)
                    }
                    // setOnClickListener replaces any earlier listener, so a repeated success
                    // leaves one handler on each button.
                    this.yesButton.setOnClickListener(
                        ConfirmAvailabilityClickListener(sheet)
                    )
                    this.noButton.setOnClickListener(
                        ConfirmUnavailabilityClickListener(sheet)
                    )
                }
                // The content is filled in first, so the transition animates in a section that is
                // already populated.
                TransitionManager.beginDelayedTransition(sheet.binding.rootView, null)
                sheet.binding.progress.isVisible = false
                sheet.binding.confirmAvailability.rootView.isVisible = true
                // Hidden here because the section is shown with its buttons ready, not in a busy
                // state.
                sheet.binding.confirmAvailability.progressBar.isVisible = false
                sheet.variantSelectionBinding?.rootView?.isVisible = false
                sheet.thanksFeedbackBinding?.rootView?.isVisible = false
            }
        }
    }
}
