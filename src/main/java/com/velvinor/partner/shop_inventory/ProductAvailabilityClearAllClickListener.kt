/*
 * Unchecks every variant in the sheet's adapter and rebinds all rows, then refreshes the add
 * button from the cleared flags.
 */
package com.velvinor.partner.shop_inventory

import android.view.View

internal class ProductAvailabilityClearAllClickListener(
    private val sheet: ProductAvailabilityCheckBottomSheet,
) : View.OnClickListener {

    override fun onClick(view: View) {
        sheet.adapter.items.forEach { it.newInStockValue = false }
        sheet.adapter.notifyItemRangeChanged(0, sheet.adapter.itemCount)
        sheet.updateAddButtonState()
    }
}
