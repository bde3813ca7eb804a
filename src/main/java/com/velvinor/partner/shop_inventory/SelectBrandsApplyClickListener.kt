/*
 * Sends the brand list to the parent fragment manager as a fragment result under fixed keys, then
 * closes the sheet.
 */
package com.velvinor.partner.shop_inventory

import android.os.Bundle
import android.view.View
import java.util.ArrayList

class SelectBrandsApplyClickListener(
    val sheet: SelectBrandsBottomSheet,
    val adapter: SelectBrandsBottomSheet.Adapter
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The "all brands" entry itself is never part of the result
        val selectedBrands = adapter.items.filter { it != sheet.allBrandItem }
        val bundle = Bundle()
        // The list is copied into an ArrayList because the bundle stores Parcelable array lists.
        bundle.putParcelableArrayList("KEY_BRANDS_FILTER_STATE", ArrayList(selectedBrands))
        sheet.parentFragmentManager
            .setFragmentResult("REQUEST_SELECT_BRANDS", bundle)
        // The dismiss proceeds even if the state has already been saved.
        sheet.dismissAllowingStateLoss()
    }
}
