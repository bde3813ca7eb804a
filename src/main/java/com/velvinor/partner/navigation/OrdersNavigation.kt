/*
 * Declares the moves of the orders flow: order details, cancelling and its feedback, challans,
 * rating and feedback, payment, export, and returns to home, catalogue, notifications or the
 * orders screen, plus signOut.
 */
package com.velvinor.partner.navigation

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator

interface OrdersNavigation {

    fun signOut(activity: FragmentActivity, navController: NavController)

    fun navigateToCatalogue(navController: NavController)

    /**
     * The extras are FragmentNavigator.Extras, the Navigation type that carries shared-element
     * views. They are passed along with the reason id, the order id and the reason text.
     */
    fun navigateToCancelFeedback(
        navController: NavController,
        reasonId: Int,
        orderId: Int,
        reason: String,
        extras: FragmentNavigator.Extras
    )

    fun navigateToNotifications(navController: NavController)

    fun navigateToOrderDetails(navController: NavController)

    fun navigateToOrderCancelFragment(navController: NavController)

    fun navigateToHome(navController: NavController, isFromOrders: Boolean)

    fun navigateToChallans(navController: NavController, id: Int)

    fun navigateToOrderRating(navController: NavController, id: Int)

    fun navigateToSendRating(navController: NavController, id: Int)

    fun navigateToSendFeedback(navController: NavController)

    fun navigateToOrdersScreen(navController: NavController)

    fun navigateToPayment(navController: NavController)

    /**
     * startDate and endDate are plain Strings and this interface fixes no format, so callers and
     * implementations must agree on one.
     */
    fun navigateToExport(navController: NavController, startDate: String, endDate: String)
}
