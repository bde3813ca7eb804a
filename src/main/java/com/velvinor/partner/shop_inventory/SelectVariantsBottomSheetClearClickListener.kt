/*
 * Unticks every variant row in the sheet's adapter, then redraws the full range in one call
 * because any row may have changed. An empty list gives a range of zero.
 */
package com.velvinor.partner.shop_inventory

import android.view.View

internal class SelectVariantsBottomSheetClearClickListener(
    private val sheet: SelectVariantsBottomSheet
) : View.OnClickListener {

    override fun onClick(v: View?) {
        for (item in sheet.adapter.items) {
            item.isSelected = false
        }
        sheet.adapter.notifyItemRangeChanged(0, sheet.adapter.itemCount)
    }
}
