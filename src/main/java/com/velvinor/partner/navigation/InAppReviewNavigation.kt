/*
 * Declares where the in-app review flow can go: home, a thanks screen, or signOut through the
 * activity.
 */
package com.velvinor.partner.navigation

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController

interface InAppReviewNavigation {

    fun navigateToHome(navController: NavController)

    fun navigateToThanksScreen(navController: NavController)

    fun signOut(activity: FragmentActivity, navController: NavController)
}
