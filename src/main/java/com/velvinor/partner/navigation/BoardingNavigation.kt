/*
 * Declares the moves of the boarding flow: two take a plain Activity and five take only a
 * NavController.
 */
package com.velvinor.partner.navigation

import android.app.Activity
import androidx.navigation.NavController

interface BoardingNavigation {

    /**
     * This pair of methods can be called where no NavController is at hand, since each needs only
     * the Activity.
     */
    fun navigateToBoarding(activity: Activity)

    fun navigateToMainActivity(activity: Activity)

    fun navigateToPhoneNumber(navController: NavController)

    fun navigateToOTP(navController: NavController)

    fun navigateToPassword(navController: NavController)

    fun navigateToGstin(navController: NavController)

    fun navigateToAddress(navController: NavController)
}
