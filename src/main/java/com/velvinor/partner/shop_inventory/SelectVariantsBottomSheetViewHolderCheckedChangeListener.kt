/*
 * Passes checkbox changes to the view holder only while it is not binding. Checked states set
 * during binding therefore do not count as selection changes.
 */
package com.velvinor.partner.shop_inventory

import android.widget.CompoundButton

internal class SelectVariantsBottomSheetViewHolderCheckedChangeListener(
    private val holder: SelectVariantsBottomSheet.ViewHolder
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (!holder.isBinding) {
            holder.onSelectionChanged(isChecked)
        }
    }
}
