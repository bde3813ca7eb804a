/*
 * Maps more-menu choices onto NavController moves through navigateSafe. The review and language
 * screens use argument-free ActionOnlyNavDirections, while orders and profile use generated
 * actions. signOut repeats the sequence used elsewhere: clear the activity's ViewModels, switch to
 * the sign-out graph, then post SignOutRunnable to run afterwards.
 */
package com.velvinor.partner.di.navigation

import android.os.Handler
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import com.ocd.salesbee.R
import com.velvinor.partner.MainNavigationDirections.ActionToOrders
import com.velvinor.partner.MainNavigationDirections.ActionToProfile
import com.velvinor.partner.loyalty_discount_ui.navigateSafe
import com.velvinor.partner.navigation.MoreMenuNavigation

class MoreMenuNavigationImpl : MoreMenuNavigation {

    override fun navigateToInAppReview(mainNavController: NavController) {
        mainNavController.navigateSafe(ActionOnlyNavDirections(R.id.action_toInAppReview))
    }

    override fun navigateToLanguageAbout(mainNavController: NavController) {
        mainNavController.navigateSafe(ActionOnlyNavDirections(R.id.action_toLanguageAbout))
    }

    override fun navigateToOrders(mainNavController: NavController) {
        // The orders and profile actions each take a single Int, set to -1 from this menu.
        mainNavController.navigateSafe(ActionToOrders(-1))
    }

    override fun navigateToProfile(mainNavController: NavController) {
        mainNavController.navigateSafe(ActionToProfile(-1))
    }

    override fun signOut(activity: FragmentActivity, mainNavController: NavController) {
        activity.viewModelStore.clear()
        mainNavController.setGraph(R.navigation.navigation_signout, null)

        Handler(activity.mainLooper).post(SignOutRunnable(activity))
    }
}
