/*
 * Turns order-related navigation requests into NavController calls on the main graph, one target
 * screen per method. Some methods build generated Directions classes and pass them to the
 * navigateSafe extension. Others call navigate with a raw action id and a Bundle filled by hand,
 * whose keys must match the argument names the target destination reads. The class keeps no state,
 * so each call acts only on the arguments it receives. signOut clears the activity's view models
 * and swaps the graph before posting the rest of the sign-out to the main thread.
 */
package com.velvinor.partner.di.navigation

import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import com.ocd.salesbee.R
import com.velvinor.partner.MainNavigationDirections.ActionOrdersToChallans
import com.velvinor.partner.MainNavigationDirections.ActionToHome
import com.velvinor.partner.MainNavigationDirections.ActionToPaymentActivity
import com.velvinor.partner.feature_order.OrdersFragmentDirections.ActionOrdersToPDFExport
import com.velvinor.partner.loyalty_discount_ui.navigateSafe
import com.velvinor.partner.navigation.OrdersNavigation
import com.velvinor.partner.orderRating.OrderRatingFragmentDirections.ActionToSendRating
import com.velvinor.partner.orderRating.SendRatingFragmentDirections.ActionToOrderRating

class OrdersNavigationImpl : OrdersNavigation {

    override fun navigateToOrderCancelFragment(mainNavController: NavController) {
        // The raw action id goes with an empty Bundle and null NavOptions and extras, so only the
        // options defined on the action in the graph apply. This call goes to navigate directly,
        // not through navigateSafe.
        mainNavController.navigate(R.id.action_ToOrderCancelFragment,Bundle(),null, null)
    }
    override fun navigateToSendFeedback(mainNavController: NavController) {
        mainNavController.navigate(R.id.action_toSendFeedback,Bundle(),null, null)
    }

    override fun navigateToCatalogue(mainNavController: NavController) {
        mainNavController.navigateSafe(
            ActionOnlyNavDirections(R.id.action_ordersToCatalogue)
        )
    }

    override fun navigateToHome(mainNavController: NavController, orderPlaced:Boolean) {
        // orderPlaced is forwarded as the first argument of ActionToHome. The other two arguments
        // are fixed here, so callers cannot choose them.
        mainNavController.navigate(
            ActionToHome(orderPlaced,"", "APP")
        )
    }

    override fun navigateToNotifications(mainNavController: NavController) {
        mainNavController.navigate(
            R.id.action_ordersToNotifications, Bundle().apply {
                // Tells the notifications destination which child screen to open, here the order
                // notifications fragment. navigateToOrdersScreen fills the same key with -1.
                putInt("open_child_fragment_id", R.id.orderNotificationsFragment)
            }, null, null
        )
    }

    override fun navigateToExport(mainNavController: NavController, fileName: String, html: String) {
        // fileName and html are both Strings and are passed in that order, so swapping them at a
        // call site still compiles but reaches the export screen with the values reversed.
        mainNavController.navigateSafe(
            ActionOrdersToPDFExport(
            fileName, html
        )
        )
    }

    override fun navigateToChallans(mainNavController: NavController, orderId: Int) {
        mainNavController.navigateSafe(
            ActionOrdersToChallans(orderId)
        )
    }

    override fun signOut(activity: FragmentActivity, mainNavController: NavController) {
        // Clearing the ViewModelStore calls onCleared on every view model the activity holds and
        // drops them, so screens built later start with fresh instances.
        activity.viewModelStore.clear()
        // Setting a new graph discards the current back stack and shows the start destination of
        // the sign-out graph.
        mainNavController.setGraph(R.navigation.navigation_signout, null)
        // Posting defers SignOutRunnable until the current message on the main looper has
        // finished, so it runs after the graph swap has been applied.
        Handler(activity.mainLooper).post(SignOutRunnable(activity))
    }

    override fun navigateToCancelFeedback(
        mainNavController: NavController,
        orderId: Int,
        packageId: Int,
        packageName: String,
        extra: FragmentNavigator.Extras
    ) {
        // The FragmentNavigator.Extras carry shared-element transitions for the fragment change.
        // The three Bundle keys must match the argument names of the cancel-feedback destination.
        mainNavController.navigate(
            R.id.action_ordersToCancelFeedback, Bundle().apply {
                putInt("order_id", orderId)
                putInt("package_id", packageId)
                putString("package_name", packageName)
            }, null, extra
        )
    }

    override fun navigateToOrderRating(mainNavController: NavController, orderId: Int) {
        mainNavController.navigateSafe(
            ActionToOrderRating(orderId)
        )
    }

    override fun navigateToSendRating(mainNavController: NavController, orderId: Int) {
        mainNavController.navigateSafe(
            ActionToSendRating(orderId)
        )
    }

    override fun navigateToOrdersScreen(mainNavController: NavController) {
        mainNavController.navigate(
            R.id.action_toOrders, Bundle().apply {
                // -1 is sent in place of a child destination id, unlike navigateToNotifications,
                // which sends a real fragment id under the same key.
                putInt("open_child_fragment_id", -1)
            }, null, null
        )
    }

    override fun navigateToOrderDetails(mainNavController: NavController) {
        mainNavController.navigateSafe(
            ActionOnlyNavDirections(R.id.action_ToOrderDetailsFragment)
        )
    }

    override fun navigateToPayment(mainNavController: NavController) {
        // The second argument names the addPaymentFragment destination, and the first argument is
        // passed as null.
        mainNavController.navigateSafe(
            ActionToPaymentActivity(
                null, R.id.addPaymentFragment
            )
        )
    }
}
