package com.velvinor.partner.boarding

import java.util.Locale

/**
 * Runs once the chosen language is stored: the language goes to analytics and boarding starts.
 */
class LanguagesActivityStartBoardingCallback(
    private val activity: LanguagesActivity,
    private val locale: Locale
) : () -> Unit {

    override fun invoke() {
        activity.analyticsService.firebaseAnalytics.setUserProperty("user_language", locale.language)
        activity.navigation.navigateToBoarding(activity)
    }
}
