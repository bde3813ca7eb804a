/*
 * Contract for shop-related navigation; each action runs against a NavController supplied by the
 * caller, and sign-out also receives the activity.
 */
package com.velvinor.partner.navigation

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController

interface ShopNavigation {

    fun navigateToShopRequested(navController: NavController)

    fun navigateToEditShop(navController: NavController)

    fun navigateToStartShopProfile(navController: NavController)

    fun signOut(activity: FragmentActivity, navController: NavController)

}
