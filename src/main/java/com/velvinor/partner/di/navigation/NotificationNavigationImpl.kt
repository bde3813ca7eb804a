/*
 * Handles requests from the notifications screen. In-app targets go through navigateSafe with the
 * notifications fragment's generated actions. The availability-check request instead starts
 * MainActivity afresh through an Intent, so it needs only a Context. signOut follows the same
 * clear, switch-graph, post order as the other navigation classes.
 */
package com.velvinor.partner.di.navigation

import android.content.Context
import android.content.Intent
import android.os.Handler
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.ocd.salesbee.R
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.domain.PromotionNotification
import com.velvinor.partner.home.MainActivity
import com.velvinor.partner.loyalty_discount_ui.navigateSafe
import com.velvinor.partner.navigation.NotificationNavigation
import com.velvinor.partner.notifications.NotificationsFragmentDirections.ActionNotificationToCheckout
import com.velvinor.partner.notifications.NotificationsFragmentDirections.ActionNotificationToOrders
import com.velvinor.partner.notifications.NotificationsFragmentDirections.ActionNotificationToProductDetails
import com.velvinor.partner.notifications.NotificationsFragmentDirections.ActionNotificationsToCart
import com.velvinor.partner.notifications.NotificationsFragmentDirections.ActionNotificationsToPromotion
import com.velvinor.partner.promotion.PromotionDetails

class NotificationNavigationImpl : NotificationNavigation {

    override fun signOut(activity: FragmentActivity, mainNavController: NavController) {
        activity.viewModelStore.clear()
        mainNavController.setGraph(R.navigation.navigation_signout, null)

        Handler(activity.mainLooper).post(SignOutRunnable(activity))
    }

    override fun navigateToOrderHistory(mainNavController: NavController) {
        mainNavController.navigateSafe(ActionNotificationToOrders(R.id.ordersHistoryFragment))
    }

    override fun navigateToOrderSummary(mainNavController: NavController, orderId: Int) {
        // The order summary reuses the checkout action, passing the summary fragment's id and
        // fixed float and string values ahead of orderId.
        mainNavController.navigateSafe(
            ActionNotificationToCheckout(
                R.id.orderSummaryFragment,
                0f,
                " ",
                orderId
            )
        )
    }

    override fun navigateToCart(mainNavController: NavController) {
        mainNavController.navigateSafe(ActionNotificationsToCart(-1))
    }

    override fun navigateToProductDetails(mainNavController: NavController, productId: Int) {
        // Unlike the home version, source is not taken from the caller but fixed to the enum
        // constant's name, "PRODUCT_REQUEST", with campaign "APP".
        val action = ActionNotificationToProductDetails(
            productId = productId,
            source = AnalyticsService.ItemSource.PRODUCT_REQUEST.name,
            campaign = "APP"
        )
        mainNavController.navigateSafe(action)
    }

    override fun navigateToPromotion(
        mainNavController: NavController,
        promotionId: Int,
        promotionType: PromotionNotification.Type
    ) {
        // The id and type are wrapped in one PromotionDetails, so the promotion destination
        // receives them as a single argument.
        val action = ActionNotificationsToPromotion(PromotionDetails(promotionId, promotionType))
        mainNavController.navigateSafe(action)
    }

    override fun navigateGlobalToAvailabilityCheckBottomSheet(
        context: Context,
        productId: String,
        requestId: String
    ) {
        // The extras under these two keys are the only data this request carries into
        // MainActivity.
        val intent = Intent(context, MainActivity::class.java).apply {
            putExtra("availability_check.product_id", productId)
            putExtra("availability_check.request_id", requestId)
            // FLAG_ACTIVITY_NEW_TASK is required because context may not be an Activity, and
            // Android rejects startActivity from a non-Activity context without it. Assigning
            // flags replaces any flags already set.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }
}
