/*
 * Toggling the row checkbox on click lets its checked-change listener report the selection.
 */
package com.velvinor.partner.shop_inventory

import android.view.View

class SelectBrandsItemClickListener(
    val holder: SelectBrandsBottomSheet.ViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) = holder.itemBinding.checkBox.toggle()
}
