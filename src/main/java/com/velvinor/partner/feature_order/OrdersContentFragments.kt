/*
 * Defines the three tabs of the orders screen, each tying a pager position to a title string, a
 * destination id and a factory that builds a fresh fragment; the pager adapter and tab mediator
 * look entries up by position.
 */
package com.velvinor.partner.feature_order

import androidx.fragment.app.Fragment
import com.ocd.salesbee.R

internal enum class OrdersContentFragments(
    val position: Int,
    val titleRes: Int,
    val fragmentId: Int,
    val factory: (() -> Fragment)
) {

    ORDERS_HISTORY(
        position = 0,
        titleRes = R.string.orders_open_orders_title,
        fragmentId = R.id.ordersHistoryFragment,
        factory = { OrdersHistoryFragment() }
    ),

    PAYMENTS(
        position = 1,
        titleRes = R.string.orders_payments_title,
        fragmentId = R.id.paymentsFragment,
        factory = { PaymentsFragment() }
    ),

    STATEMENTS(
        position = 2,
        titleRes = R.string.orders_statements_title,
        fragmentId = R.id.statementsFragment,
        factory = { StatementsFragment() }
    );

    companion object {

        fun getByPosition(position: Int): OrdersContentFragments {
            // Throws for any position without an entry, so positions must stay unique and run from
            // 0 to size minus one.
            return values().firstOrNull { it.position == position }
                ?: throw IllegalStateException("Unknown Fragment on position $position.")
        }
    }
}
