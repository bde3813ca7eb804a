/*
 * A tap anywhere on the row flips its checkbox, so the whole row acts like the box itself.
 */
package com.velvinor.partner.shop_inventory

import android.view.View

internal class SelectVariantsBottomSheetViewHolderRowClickListener(
    private val holder: SelectVariantsBottomSheet.ViewHolder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder.itemBinding.checkBox.toggle()
    }
}
