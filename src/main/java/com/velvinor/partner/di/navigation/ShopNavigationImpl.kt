/*
 * Implements ShopNavigation with action-only directions for the shop screens, and a sign-out that
 * clears state before leaving the session.
 */
package com.velvinor.partner.di.navigation

import android.os.Handler
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import com.ocd.salesbee.R
import com.velvinor.partner.loyalty_discount_ui.navigateSafe
import com.velvinor.partner.navigation.ShopNavigation

/** Navigation of the older shop-profile screens (ShopFragment and its children). */
class ShopNavigationImpl : ShopNavigation {

    override fun navigateToShopRequested(navController: NavController) {
        navController.navigateSafe(ActionOnlyNavDirections(R.id.action_toShopRequested))
    }

    override fun navigateToEditShop(navController: NavController) {
        navController.navigateSafe(ActionOnlyNavDirections(R.id.action_toEditShop))
    }

    override fun navigateToStartShopProfile(navController: NavController) {
        navController.navigateSafe(ActionOnlyNavDirections(R.id.action_toStartShopProfile))
    }

    /**
     * Clears the activity's view models and swaps in the sign-out graph. It then posts
     * SignOutRunnable to the main looper, so the landing screen starts and the session's
     * activities finish only after the current main-thread work returns.
     */
    override fun signOut(activity: FragmentActivity, navController: NavController) {
        activity.viewModelStore.clear()
        navController.setGraph(R.navigation.navigation_signout, null)
        Handler(activity.mainLooper).post(SignOutRunnable(activity))
    }
}
