/*
 * Click handler that runs the sheet's optional cancel-item callback, if set, then calls remove on
 * its onBackPress.
 */
package com.velvinor.partner.order_feedback

import android.view.View

class OrderCancelItemClickListener(private val sheet: OrderCancelBottomSheet) :
    View.OnClickListener {
    override fun onClick(v: View) {
        sheet.onCancelItemClick?.invoke()
        sheet.onBackPress.remove()
    }
}
