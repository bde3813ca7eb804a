/*
 * Passes checkbox changes to the row's selection callback, except changes made while the holder is
 * binding data.
 */
package com.velvinor.partner.shop_inventory

import android.widget.CompoundButton

class SelectBrandsCheckedChangeListener(
    val holder: SelectBrandsBottomSheet.ViewHolder
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        if (!holder.isBinding) {
            holder.onSelectionChanged.invoke(checked)
        }
    }
}
