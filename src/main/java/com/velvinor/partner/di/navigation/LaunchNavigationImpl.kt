/*
 * Starts MainActivity or LanguagesActivity from the given activity with a plain explicit Intent,
 * adding no flags or extras and not finishing the caller.
 */
package com.velvinor.partner.di.navigation

import android.app.Activity
import android.content.Intent
import com.velvinor.partner.boarding.LanguagesActivity
import com.velvinor.partner.home.MainActivity
import com.velvinor.partner.navigation.LaunchNavigation

class LaunchNavigationImpl : LaunchNavigation {

    override fun navigateToMainActivity(activity: Activity) {
        activity.startActivity(Intent(activity, MainActivity::class.java))
    }

    override fun navigateToLanguagesActivity(activity: Activity) {
        activity.startActivity(Intent(activity, LanguagesActivity::class.java))
    }
}
