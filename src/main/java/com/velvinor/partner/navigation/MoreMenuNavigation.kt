/*
 * Declares the more-menu's moves to profile, orders, the LanguageAbout screen and in-app review,
 * plus signOut, each handed the NavController to act on.
 */
package com.velvinor.partner.navigation

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController

interface MoreMenuNavigation {

    fun signOut(activity: FragmentActivity, navController: NavController)

    fun navigateToProfile(navController: NavController)

    fun navigateToOrders(navController: NavController)

    fun navigateToLanguageAbout(navController: NavController)

    fun navigateToInAppReview(navController: NavController)
}
