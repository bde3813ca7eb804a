/*
 * Makes a tap anywhere on a variant row act like a tap on its checkbox.
 */
package com.velvinor.partner.shop_inventory

import android.view.View

internal class VariantRowClickListener(
    private val holder: ProductAvailabilityCheckBottomSheet.ViewHolder
) : View.OnClickListener {

    override fun onClick(
        v: View?
    ) {
        // toggle() flips the state and notifies the checkbox's OnCheckedChangeListener, as a
        // direct tap would.
        holder.itemBinding.checkBox.toggle()
    }
}
