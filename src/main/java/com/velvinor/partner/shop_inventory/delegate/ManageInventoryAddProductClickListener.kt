/*
 * Wraps a no-argument callback as a click listener that ignores the clicked view.
 */
package com.velvinor.partner.shop_inventory.delegate

import android.view.View

class ManageInventoryAddProductClickListener(
    private val onAddProductClicked: () -> Unit
) : View.OnClickListener {

    override fun onClick(view: View) {
        onAddProductClicked()
    }
}
