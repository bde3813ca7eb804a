package com.velvinor.partner.shop

import kotlinx.coroutines.flow.first

// Updates an already claimed shop, otherwise creates a new one
internal suspend fun checkShopClaimed(fragment: InformationReviewFragment) {
    // Call only while the view exists; viewLifecycleOwner throws otherwise.
    if (fragment.viewModel.isShopClaimed.first() == true) {
        fragment.viewModel.updateRetailerData()
            .observe(fragment.viewLifecycleOwner, InformationReviewProgressObserver(fragment))
    } else {
        fragment.createPartnerShop()
    }
}
