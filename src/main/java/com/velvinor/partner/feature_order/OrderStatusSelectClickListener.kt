/*
 * Records the tapped dialog entry into the status holder. The which index points into
 * orderStatuses, so the array must match the dialog's item order.
 */
package com.velvinor.partner.feature_order

import android.content.DialogInterface
import com.velvinor.partner.domain.OrderStatus
import kotlin.jvm.internal.Ref

class OrderStatusSelectClickListener(
    private val status: Ref.ObjectRef<OrderStatus>,
    private val orderStatuses: Array<OrderStatus>
) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        status.element = orderStatuses[which]
    }
}
