/*
 * Maps checkout steps to navigation: adding and editing an address, the address list, order
 * summary, request confirmation, home, notifications, payment and sign-out. Most calls wrap a
 * generated directions object or a bare action id in navigateSafe. Sign-out clears the activity's
 * ViewModels, swaps in the sign-out graph and posts SignOutRunnable to the main looper.
 */
package com.velvinor.partner.di.navigation

import android.os.Handler
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import com.ocd.salesbee.R
import com.velvinor.partner.loyalty_discount_ui.navigateSafe
import com.velvinor.partner.MainNavigationDirections
import com.velvinor.partner.checkout.AddressesFragmentDirections
import com.velvinor.partner.checkout.CheckoutFragmentDirections
import com.velvinor.partner.checkout.CheckoutNavigationDirections
import com.velvinor.partner.navigation.CheckoutNavigation

class CheckoutNavigationImpl : CheckoutNavigation {
    override fun navigateToAddAddress(mainNavController: NavController) {
        // Action-only directions carry no arguments; addressId is needed only for editing, which
        // uses the generated directions below.
        mainNavController.navigateSafe(ActionOnlyNavDirections(R.id.action_checkoutToAddAddress))
    }

    override fun navigateToEditAddress(mainNavController: NavController, addressId: Int) {
        mainNavController.navigateSafe(CheckoutFragmentDirections.actionCheckoutToEditAddress(addressId))
    }

    override fun navigateToAddress(navController: NavController) {
        // The arguments here are fixed at 0.0f and a single-space string rather than taken from
        // the caller.
        navController.navigateSafe(CheckoutNavigationDirections.actionToAddressesFragment(0.0f, " "))
    }

    override fun navigateToOrderSummary(
        navController: NavController,
        cartTotal: Int,
        cartItems: Int
    ) {
        // cartTotal and cartItems are Ints here, while the cart screen hands checkout a Float
        // total and a String of items.
        navController.navigateSafe(AddressesFragmentDirections.actionToOrderSummaryFragment(cartTotal, cartItems))
    }

    override fun navigateToRequestConfirmation(navController: NavController) {
        navController.navigateSafe(
            ActionOnlyNavDirections(R.id.action_ToRequestConfirmationFragment)
        )
    }

    override fun signOut(activity: FragmentActivity, mainNavController: NavController) {
        activity.viewModelStore.clear()
        mainNavController.setGraph(R.navigation.navigation_signout, null)
        Handler(activity.mainLooper).post(SignOutRunnable(activity))
    }

    override fun navigateToHome(navController: NavController) {
        // Home receives an empty string, "APP" and false as fixed arguments.
        navController.navigateSafe(CheckoutFragmentDirections.actionCheckoutToHome("","APP",false))
    }

    override fun navigateToPayment(mainNavController: NavController, paymentMethod: String) {
        // paymentMethod is passed on as the order id argument; the second argument is always -1.
        mainNavController.navigateSafe(MainNavigationDirections.ActionToPaymentActivity(paymentMethod, -1))
    }
    override fun navigateToNotification(navController: NavController) {
        navController.navigateSafe(ActionOnlyNavDirections(R.id.action_checkoutToNotifications))
    }

}
