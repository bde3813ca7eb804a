/*
 * Defines the notification tabs, each with its pager position, title, destination id and a factory
 * that creates a fresh fragment. get resolves a pager position back to its tab.
 */
package com.velvinor.partner.notifications

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import com.ocd.salesbee.R

enum class NotificationsContentFragments(
    val position: Int,
    @StringRes val titleRes: Int,
    @IdRes val fragmentId: Int,
    val factory: () -> Fragment
) {
    ALL(0, R.string.notifications_all_title, R.id.allNotificationsFragment, { AllNotificationsFragment() }),
    ORDERS(1, R.string.notifications_orders_title, R.id.orderNotificationsFragment, { OrderNotificationsFragment() }),
    PROMOTIONS(2, R.string.notifications_promotions_title, R.id.promotionNotificationsFragment, { PromotionNotificationsFragment() });

    companion object {
        /**
         * Matches on the declared position rather than the ordinal, so an unmatched position such
         * as 3 fails with the IllegalStateException raised by error.
         */
        fun get(position: Int): NotificationsContentFragments = values().find {
            it.position == position
        } ?: error("Unknown Fragment on position $position.")
    }
}
