/*
 * Click listener that closes the order-cancel sheet on whatever view was tapped.
 */
package com.velvinor.partner.order_feedback

import android.view.View

class OrderCancelCloseButtonListener(private val sheet: OrderCancelBottomSheet) :
    View.OnClickListener {
    override fun onClick(v: View) {
        sheet.close()
    }
}
