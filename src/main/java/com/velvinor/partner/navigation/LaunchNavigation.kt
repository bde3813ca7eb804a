/*
 * Declares the two moves made at launch, each started from a plain Activity.
 */
package com.velvinor.partner.navigation

import android.app.Activity

interface LaunchNavigation {
    fun navigateToLanguagesActivity(activity: Activity)

    fun navigateToMainActivity(activity: Activity)
}
