package com.velvinor.partner.home

import com.velvinor.partner.domain.Failure

/**
 * More menu "my shop" after the shop status failed to load: loads the status again.
 */
class BindShopStatusInMoreMenuListener(
    private val resource: Failure,
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.homeViewModel.loadPartnerDukanStatus()
    }
}
