/*
 * Routes the boarding flow. The in-graph steps (phone number, OTP, GSTIN, address, password) go
 * through navigateSafe with argument-free action ids on the caller's NavController, while entering
 * boarding and leaving for MainActivity start new activities.
 */
package com.velvinor.partner.di.navigation

import android.app.Activity
import android.content.Intent
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import com.ocd.salesbee.R
import com.velvinor.partner.loyalty_discount_ui.navigateSafe
import com.velvinor.partner.boarding.BoardingActivity
import com.velvinor.partner.home.MainActivity
import com.velvinor.partner.navigation.BoardingNavigation

class BoardingNavigationImpl : BoardingNavigation {
    override fun navigateToPhoneNumber(navController: NavController) {
        navController.navigateSafe(ActionOnlyNavDirections(R.id.action_toPhoneNumberFragment))
    }

    override fun navigateToBoarding(activity: Activity) {
        activity.startActivity(Intent(activity, BoardingActivity::class.java))
        // Must follow startActivity directly, so the slide animations apply to this transition
        // instead of the default one.
        activity.overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit)
    }

    override fun navigateToOTP(navController: NavController) {
        navController.navigateSafe(ActionOnlyNavDirections(R.id.action_toOTPFragment))
    }

    override fun navigateToMainActivity(activity: Activity) {
        activity.startActivity(Intent(activity, MainActivity::class.java))
        // Finishes this activity and every activity below it in the task with the same affinity,
        // so Back from MainActivity cannot return to the boarding screens.
        activity.finishAffinity()
    }

    override fun navigateToGstin(navController: NavController) {
        navController.navigateSafe(ActionOnlyNavDirections(R.id.action_toGstinFragment))
    }

    override fun navigateToAddress(navController: NavController) {
        navController.navigateSafe(ActionOnlyNavDirections(R.id.action_toAddressFragment))
    }

    override fun navigateToPassword(navController: NavController) {
        navController.navigateSafe(ActionOnlyNavDirections(R.id.action_toPasswordFragment))
    }
}
