/*
 * Hides the product request sheet by setting it to GONE when run.
 */
package com.velvinor.partner.notifications

import android.view.View

internal class ProductRequestBottomSheetHideRunnable constructor(private val sheet: ProductRequestBottomSheet) :
    Runnable {
    override fun run() {
        sheet.visibility = View.GONE
    }

}
