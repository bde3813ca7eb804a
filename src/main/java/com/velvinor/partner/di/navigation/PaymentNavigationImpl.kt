/*
 * Drives the screen changes of the payment flow: confirmation, failure, partial and full amount
 * entry, bank deposit and adding a payment method. Generated Directions and action ids belong to
 * the fragment that defines them. So when the same target can be reached from several screens, the
 * CurrentScreen value picks the action that belongs to the caller's source destination. Most moves
 * stay inside the passed NavController through navigateSafe. navigateToHome instead leaves through
 * an Intent to MainActivity, and signOut uses the same three-step teardown as the other navigation
 * classes.
 */
package com.velvinor.partner.di.navigation

import android.content.Context
import android.content.Intent
import android.os.Handler
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.ocd.salesbee.R
import com.velvinor.partner.home.MainActivity
import com.velvinor.partner.loyalty_discount_ui.navigateSafe
import com.velvinor.partner.navigation.PaymentNavigation
import com.velvinor.partner.payment.AmountFragmentDirections.ActionToPaymentConfirmation as AmountConfirmation
import com.velvinor.partner.payment.MethodsFragmentDirections
import com.velvinor.partner.payment.PartialAmountFragmentDirections

class PaymentNavigationImpl : PaymentNavigation {

    override fun navigateToSuccessfulPayment(
        navController: NavController,
        paidAmount: Float,
        from: PaymentNavigation.CurrentScreen,
        paymentMethod: String
    ) {
        // Each source fragment has its own generated Directions class, so the action must match
        // the screen the user is on: CHECKOUT (the methods screen), AMOUNT and PARTIAL_AMOUNT. Any
        // other value gives null and the call does nothing.
        val action: NavDirections? = when (from) {
            PaymentNavigation.CurrentScreen.CHECKOUT -> MethodsFragmentDirections.actionToPaymentConfirmation(
                paidAmount,
                paymentMethod
            )

            // For example, from = AMOUNT with paidAmount 250.0 builds AmountConfirmation(250.0,
            // paymentMethod) from AmountFragmentDirections. It does not use the methods screen's
            // action.
            PaymentNavigation.CurrentScreen.AMOUNT -> AmountConfirmation(
                paidAmount,
                paymentMethod
            )

            PaymentNavigation.CurrentScreen.PARTIAL_AMOUNT ->
                PartialAmountFragmentDirections.actionToPaymentConfirmation(paidAmount, paymentMethod)

            else -> null
        }
        action?.let {
            navController.navigateSafe(action)
        }
    }

    override fun navigateToPartialPayment(navController: NavController) {
        navController.navigateSafe(ActionOnlyNavDirections(R.id.action_toPartialAmountFragment))
    }

    override fun navigateToAddPayment(navController: NavController) {
        navController.navigateSafe(ActionOnlyNavDirections(R.id.action_toAddPaymentFragment))
    }

    override fun navigateToAmountFragment(
        navController: NavController,
        from: PaymentNavigation.CurrentScreen
    ) {
        navController.navigateSafe(
            if (from == PaymentNavigation.CurrentScreen.CHECKOUT) {
                ActionOnlyNavDirections(R.id.action_toAmountFragment)
            } else {
                ActionOnlyNavDirections(R.id.action_toAmountFragment)
            }
        )
    }

    override fun navigateToHome(context: Context) {
        // Leaves the payment graph entirely: an explicit Intent to MainActivity carries the home
        // destination id under the target_fragment key.
        context.startActivity(Intent(context, MainActivity::class.java).apply {
            putExtra("target_fragment", R.id.navigation_home)
            // REORDER_TO_FRONT brings an existing MainActivity in the task to the front instead of
            // stacking a new one. In that case the Intent reaches it through onNewIntent, not
            // onCreate.
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        })
    }

    override fun navigateToOrderBooked(navController: NavController) {
        navController.navigateSafe(ActionOnlyNavDirections(R.id.action_toOrderBooked))
    }

    override fun navigateToFailedPayment(
        navController: NavController,
        from: PaymentNavigation.CurrentScreen
    ) {
        val action: NavDirections? = when (from) {
            PaymentNavigation.CurrentScreen.CHECKOUT -> ActionOnlyNavDirections(R.id.action_toPaymentFailed)
            PaymentNavigation.CurrentScreen.AMOUNT -> ActionOnlyNavDirections(R.id.action_toPaymentFailed)
            PaymentNavigation.CurrentScreen.PARTIAL_AMOUNT -> ActionOnlyNavDirections(R.id.action_toPaymentFailed)
            else -> null
        }
        action?.let {
            navController.navigateSafe(action)
        }
    }

    override fun navigateToBankDeposit(
        navController: NavController,
        from: PaymentNavigation.CurrentScreen
    ) {
        navController.navigateSafe(
            if (from == PaymentNavigation.CurrentScreen.CHECKOUT) {
                // From CHECKOUT the methods screen uses action_toBankDeposit, and every other
                // source uses action_toBankDepositFragment. A new source screen therefore needs
                // the second action in its graph, or the id will not resolve from it.
                ActionOnlyNavDirections(R.id.action_toBankDeposit)
            } else {
                ActionOnlyNavDirections(R.id.action_toBankDepositFragment)
            }
        )
    }

    override fun signOut(activity: FragmentActivity, mainNavController: NavController) {
        // Clears the view models, swaps to the sign-out graph, then queues SignOutRunnable so it
        // runs once the current work on the main thread has finished.
        activity.viewModelStore.clear()
        mainNavController.setGraph(R.navigation.navigation_signout, null)
        Handler(activity.mainLooper).post(SignOutRunnable(activity))
    }
}
