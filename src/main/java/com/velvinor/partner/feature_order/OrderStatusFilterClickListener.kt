/*
 * Applies the status currently held in the shared holder's element as the order history filter
 * whenever the dialog invokes it. The which index is ignored.
 */
package com.velvinor.partner.feature_order

import android.content.DialogInterface
import com.velvinor.partner.domain.OrderStatus
import kotlin.jvm.internal.Ref

class OrderStatusFilterClickListener(
    private val fragment: OrdersHistoryFragment,
    private val status: Ref.ObjectRef<OrderStatus>
) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        with(fragment) {
            viewModel.changeOrderStatusFilter(status.element)
        }
    }

}
