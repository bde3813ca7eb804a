/*
 * Decline handler that only invokes the sheet's decline callback, if one is set.
 */
package com.velvinor.partner.notifications

import android.view.View

internal class ProductRequestBottomSheetDeclineClickListener constructor(
    private val sheet: ProductRequestBottomSheet
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Unlike buy-now, the sheet is not closed here.
        sheet.onDeclineClick?.invoke()
    }
}
