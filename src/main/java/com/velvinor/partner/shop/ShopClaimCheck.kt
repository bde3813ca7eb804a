/*
 * On a create-shop click, reads the first claimed value from the view model, then either updates
 * retailer data or creates a new partner shop.
 */
package com.velvinor.partner.shop

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.first

internal class ShopClaimCheck(
    private val fragment: InformationReviewFragment,
) : () -> Unit {

    override fun invoke() {
        // The block waits until the fragment is resumed, so the view exists when
        // viewLifecycleOwner is used.
        fragment.lifecycleScope.launchWhenResumed {
            // Null and false both count as unclaimed and lead to creation.
            if (fragment.viewModel.isShopClaimed.first() == true) {
                fragment.viewModel.updateRetailerData()
                    .observe(fragment.viewLifecycleOwner, InformationReviewProgressObserver(fragment))
            } else {
                fragment.createPartnerShop()
            }
        }
    }
}
