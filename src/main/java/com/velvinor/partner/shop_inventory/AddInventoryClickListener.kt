/*
 * Handles a tap by asking ManageInventoryFragment to open the inventory editor, tagged "button".
 */
package com.velvinor.partner.shop_inventory

import android.view.View

class AddInventoryClickListener(private val fragment: ManageInventoryFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.navigateToEditInventory("button", "")
    }
}
