/*
 * Routes list entries to the paid-order delegate, returning true only for PaidOrdersItem. It
 * ignores items and position, and a non-OrdersItem throws ClassCastException.
 */
package com.velvinor.partner.feature_order.delegate

import com.velvinor.partner.feature_order.model.OrdersItem
import com.velvinor.partner.feature_order.model.PaidOrdersItem

object PaidOrderItemPredicate: (Any, Any, Any) -> Boolean {

    override fun invoke(listItem: Any, items: Any, position: Any): Boolean {
        val item = listItem as OrdersItem
        return item is PaidOrdersItem
    }
}
