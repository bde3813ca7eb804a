package com.velvinor.partner.home

/**
 * More menu "my shop" for a dealer without a Partner Dukaan: opens its onboarding.
 */
class BindShopStatusListener(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.homeNavigation.navigateToPartnerDukaanOnBoarding(activity.navController)
    }
}
