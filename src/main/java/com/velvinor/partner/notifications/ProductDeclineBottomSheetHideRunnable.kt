/*
 * Hides the decline sheet by setting it to GONE when run.
 */
package com.velvinor.partner.notifications

import android.view.View

internal class ProductDeclineBottomSheetHideRunnable constructor(private val sheet: ProductDeclineBottomSheet) :
    Runnable {
    override fun run() {
        sheet.visibility = View.GONE
    }

}
