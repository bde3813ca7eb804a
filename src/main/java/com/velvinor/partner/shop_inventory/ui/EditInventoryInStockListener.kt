/*
 * Reports in-stock switch changes through onInStockChanged and updates the in-stock text, but only
 * while the item view's isBinding flag is false.
 */
package com.velvinor.partner.shop_inventory.ui

import android.widget.CompoundButton

private class EditInventoryInStockListener(private val view: EditInventoryProductItemView) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (!view.isBinding) {
            view.onInStockChanged.invoke(isChecked)
            view.updateInStockText(isChecked)
        }
    }
}
