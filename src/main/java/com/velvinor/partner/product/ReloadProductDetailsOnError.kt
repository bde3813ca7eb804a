/*
 * Retry action for errors: it dismisses the error layout, then reloads both product details and
 * package details through the view model.
 */
package com.velvinor.partner.product

import com.velvinor.partner.error.ErrorLayout

class ReloadProductDetailsOnError(private val fragment: ProductDetailsFragment) : (ErrorLayout) -> Unit {
    override fun invoke(errorLayout: ErrorLayout) {
        errorLayout.dismiss()
        fragment.productDetailsViewModel.apply {
            loadProductDetails()
            loadPackageDetails()
        }
    }
}
