/*
 * Asks the product details view model to reload package details when the retry button is tapped.
 */
package com.velvinor.partner.product

import android.view.View

internal class RetryClickListener(
    private val fragment: ProductDetailsFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.productDetailsViewModel.loadPackageDetails()
    }
}
