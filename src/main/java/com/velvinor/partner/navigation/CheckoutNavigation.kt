/*
 * Declares every move a checkout screen may ask for: home, notifications, payment, order summary,
 * address list, adding or editing an address, request confirmation, and signOut.
 */
package com.velvinor.partner.navigation

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController

interface CheckoutNavigation {

    fun signOut(activity: FragmentActivity, navController: NavController)

    fun navigateToHome(navController: NavController)

    /**
     * Here from is an Int, while navigateToPayment in this interface takes from as a String.
     */
    fun navigateToOrderSummary(
        navController: NavController,
        orderId: Int,
        from: Int
    )

    fun navigateToAddress(navController: NavController)

    fun navigateToNotification(navController: NavController)

    fun navigateToPayment(navController: NavController, from: String)

    fun navigateToAddAddress(navController: NavController)

    fun navigateToEditAddress(navController: NavController, addressId: Int)

    fun navigateToRequestConfirmation(navController: NavController)
}
