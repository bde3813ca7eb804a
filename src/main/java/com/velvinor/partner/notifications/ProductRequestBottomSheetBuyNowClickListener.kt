/*
 * Buy-now handler that runs the sheet's buy callback, if one is set, and then closes the sheet.
 */
package com.velvinor.partner.notifications

import android.view.View

internal class ProductRequestBottomSheetBuyNowClickListener constructor(
    private val sheet: ProductRequestBottomSheet
) : View.OnClickListener {
    override fun onClick(view: View?) {
        sheet.onBuyNowClicked?.invoke()
        sheet.close()
    }
}
