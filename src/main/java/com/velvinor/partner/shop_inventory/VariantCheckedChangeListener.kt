/*
 * Passes checkbox changes to the holder's onSelectionChanged.
 */
package com.velvinor.partner.shop_inventory

import android.widget.CompoundButton

internal class VariantCheckedChangeListener(
    private val holder: ProductAvailabilityCheckBottomSheet.ViewHolder
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // Changes made while holder.isBinding is true are not passed on.
        if (!holder.isBinding) {
            holder.onSelectionChanged.invoke(isChecked)
        }
    }
}
