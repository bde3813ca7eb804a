/*
 * Maps each push-notification kind to a lookup key, a notification id, a channel id and a
 * navigation target (graph plus destination). An optional factory supplies arguments for that
 * destination. Order, challan and payment notifications all land on the orders screen, and only
 * payment adds an argument to open a child screen there.
 */
package com.velvinor.partner.fcm

import android.os.Bundle
import com.ocd.salesbee.R
import com.velvinor.partner.feature_order.OrdersFragmentArgs

/**
 * The default argument factory returns null, so entries that don't override it navigate without
 * arguments.
 */
enum class FirebaseNotificationType(
    val key: String,
    val notificationId: Int,
    val channelId: String,
    val navGraphId: Int,
    val destinationId: Int,
    val createArguments: () -> Bundle? = { null }
) {

    // Each entry has its own notification id, so a new notification of one kind replaces an
    // earlier one of the same kind but not one of another kind.
    ORDER(
        key = "order",
        notificationId = 101,
        channelId = "order_notifications",
        navGraphId = R.navigation.main_navigation,
        destinationId = R.id.ordersFragment,
    ),
    CHALLAN(
        key = "challan",
        notificationId = 102,
        channelId = "challan_notifications",
        navGraphId = R.navigation.main_navigation,
        destinationId = R.id.ordersFragment,
    ),
    PAYMENT(
        key = "payment",
        notificationId = 103,
        channelId = "payment_notifications",
        navGraphId = R.navigation.main_navigation,
        destinationId = R.id.ordersFragment,
        createArguments = {
            val args = OrdersFragmentArgs(
                openChildFragmentId = R.id.paymentsFragment
            )
            Bundle().apply {
                // The bundle is built by hand, so this key string must match the one the orders
                // screen reads.
                putInt("open_child_fragment_id", args.openChildFragmentId)
            }
        }
    ),
    PRICE_CHANGED(
        key = "price_changed",
        notificationId = 104,
        channelId = "order_notifications",
        navGraphId = R.navigation.main_navigation,
        destinationId = R.id.navigation_notifications,
    ),
    MESSAGE(
        key = "message",
        notificationId = 105,
        channelId = "promotion_notifications",
        navGraphId = R.navigation.main_navigation,
        destinationId = R.id.navigation_notifications,
    ),
}
