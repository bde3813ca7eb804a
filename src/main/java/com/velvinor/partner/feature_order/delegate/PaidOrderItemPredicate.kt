package com.velvinor.partner.feature_order.delegate

import com.velvinor.partner.feature_order.model.OrdersItem
import com.velvinor.partner.feature_order.model.PaidOrdersItem

object PaidOrderItemPredicate: (Any, Any, Any) -> Boolean {

    override fun invoke(p1: Any, p2: Any, p3: Any): Boolean {
        // Only the item argument is read. Any list element that is not an OrdersItem makes this
        // cast throw.
        val item = p1 as OrdersItem
        return item is PaidOrdersItem
    }
}
