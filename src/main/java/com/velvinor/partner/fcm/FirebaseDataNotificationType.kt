/*
 * Maps the type key found in a notification's data to its notification id, channel and navigation
 * destination. It can also build start arguments for that destination. Look up a type with
 * getTypeByKey, then read its fields to build and route the notification.
 */
package com.velvinor.partner.fcm

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import com.ocd.salesbee.R
import com.velvinor.partner.feature_order.OrdersFragmentArgs

enum class FirebaseDataNotificationType(
    val key: String,
    val notificationId: Int,
    val channelId: String,
    @NavigationRes val navGraphId: Int,
    @IdRes val destinationId: Int,
    val createArguments : (() -> Bundle?) = { null }
) {
    ORDER(
        key = "order",
        notificationId = 101,
        channelId = "order_notifications",
        navGraphId = R.navigation.main_navigation,
        destinationId = R.id.ordersFragment
    ),
    CHALLAN(
        key = "challan",
        notificationId = 102,
        channelId = "challan_notifications",
        navGraphId = R.navigation.main_navigation,
        destinationId = R.id.ordersFragment
    ),
    PAYMENT(
        key = "payment",
        notificationId = 103,
        channelId = "payment_notifications",
        navGraphId = R.navigation.main_navigation,
        destinationId = R.id.ordersFragment,
        createArguments = {
            val args = OrdersFragmentArgs(R.id.paymentsFragment)
            val bundle = Bundle()
            bundle.putInt("open_child_fragment_id", args.openChildFragmentId)
            bundle
        }
    ),
    PRICE_CHANGED(
        key = "price_changed",
        notificationId = 104,
        channelId = "order_notifications",
        navGraphId = R.navigation.main_navigation,
        destinationId = R.id.navigation_notifications
    ),
    MESSAGE(
        key = "message",
        notificationId = 105,
        channelId = "promotion_notifications",
        navGraphId = R.navigation.main_navigation,
        destinationId = R.id.navigation_notifications
    );

    companion object {
        fun getTypeByKey(key: String?): FirebaseDataNotificationType? {
            // Linear scan over all values; returns null for a null key or one that matches no
            // entry, such as "refund".
            return values().firstOrNull { it.key == key }
        }
    }
}
