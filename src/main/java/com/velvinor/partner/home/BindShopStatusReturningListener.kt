package com.velvinor.partner.home

/**
 * More menu "my shop" for a dealer who has a Partner Dukaan: opens its details.
 */
class BindShopStatusReturningListener(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.homeNavigation.navigateToPartnerDukaanDetails(activity.navController)
    }
}
