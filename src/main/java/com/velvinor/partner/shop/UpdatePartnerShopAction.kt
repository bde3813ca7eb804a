/*
 * A callback with no arguments that starts a retailer data update and watches its progress for the
 * view's lifetime.
 */
package com.velvinor.partner.shop

internal class UpdatePartnerShopAction(
    private val fragment: InformationReviewFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.updateRetailerData()
            .observe(fragment.viewLifecycleOwner, InformationReviewProgressObserver(fragment))
    }
}
