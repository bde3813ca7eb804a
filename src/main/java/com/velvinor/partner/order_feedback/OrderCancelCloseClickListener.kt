/*
 * Tap handler that closes the given order-cancel sheet, ignoring which view fired.
 */
package com.velvinor.partner.order_feedback

import android.view.View

class OrderCancelCloseClickListener(private val sheet: OrderCancelBottomSheet) :
    View.OnClickListener {
    override fun onClick(v: View) {
        sheet.close()
    }
}
