/*
 * Runnable that hides the sheet and removes it from layout by setting GONE.
 */
package com.velvinor.partner.order_feedback

import android.view.View

class OrderCancelHideRunnable(private val sheet: OrderCancelBottomSheet) : Runnable {
    override fun run() {
        sheet.visibility = View.GONE
    }
}
