/*
 * Moves the in-app review flow on to the home or thanks screen by raw action id, calling
 * NavController.navigate directly rather than navigateSafe. Sign-out uses the same clear,
 * switch-graph, post sequence as the other navigation classes.
 */
package com.velvinor.partner.di.navigation

import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.ocd.salesbee.R
import com.velvinor.partner.navigation.InAppReviewNavigation

class InAppReviewNavigationImpl : InAppReviewNavigation {
    override fun navigateToHome(mainNavController: NavController) {
        // Because navigate receives a plain Bundle, these keys must match the argument names
        // declared for the home destination. Here showInAppReview is off and campaign is "APP".
        val args = Bundle().apply {
            putBoolean("showInAppReview", false)
            putString("source", "")
            putString("campaign", "APP")
        }
        mainNavController.navigate(
            R.id.action_ToHome,
            args,
            null,
            null
        )
    }

    override fun navigateToThanksScreen(findMainNavController: NavController) {
        findMainNavController.navigate(R.id.action_toThanksScreen, Bundle(), null, null)
    }

    override fun signOut(activity: FragmentActivity, mainNavController: NavController) {
        activity.viewModelStore.clear()
        mainNavController.setGraph(R.navigation.navigation_signout, null)

        Handler(activity.mainLooper).post(SignOutRunnable(activity))
    }

}
