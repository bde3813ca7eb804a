/*
 * Resets the brand list so only the "all brands" entry is selected, then redraws every row.
 */
package com.velvinor.partner.shop_inventory

import android.view.View

class SelectBrandsAllClickListener(
    val adapter: SelectBrandsBottomSheet.Adapter,
    val sheet: SelectBrandsBottomSheet
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Each brand is compared by equality with the sheet's entry.
        adapter.items.forEach { brand -> brand.isSelected = brand == sheet.allBrandItem }
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }
}
