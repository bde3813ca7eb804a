/*
 * Declares the moves of the payment flow. Four of them take a CurrentScreen value beside the
 * NavController, and navigateToHome takes only a Context.
 */
package com.velvinor.partner.navigation

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController

interface PaymentNavigation {
    /**
     * Callers pass these constants as viewMode or currentScreen, so a new screen kind that those
     * moves must tell apart needs its own constant here.
     */
    enum class CurrentScreen {
        ADD_PAYMENT, CHECKOUT, AMOUNT, PARTIAL_AMOUNT
    }
    fun navigateToAddPayment(navController: NavController)
    fun navigateToOrderBooked(navController: NavController)
    fun navigateToHome(context : Context)
    fun navigateToPartialPayment(navController: NavController)
    /**
     * amount is a Float and paymentStatus a free String, and both are passed together with the
     * CurrentScreen.
     */
    fun navigateToSuccessfulPayment(navController: NavController, amount: Float, currentScreen: CurrentScreen, paymentStatus: String)
    fun navigateToBankDeposit(navController: NavController, viewMode: CurrentScreen)
    fun navigateToFailedPayment(navController: NavController, viewMode: CurrentScreen)
    fun navigateToAmountFragment(navController: NavController, viewMode: CurrentScreen)

    fun signOut(activity: FragmentActivity, navController: NavController)
}
