/*
 * A callback with no arguments that asks the shared view model to reload dukaan retailer data.
 */
package com.velvinor.partner.shop

internal class LoadRetailerDataAction(
    private val fragment: InformationReviewFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.loadDukaanRetailerData()
    }
}
