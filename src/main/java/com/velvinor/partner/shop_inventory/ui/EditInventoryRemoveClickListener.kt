/*
 * Passes taps to onRemoveClicked; this.view is needed because the onClick parameter shadows the
 * field.
 */
package com.velvinor.partner.shop_inventory.ui

import android.view.View

private class EditInventoryRemoveClickListener(private val view: EditInventoryProductItemView):
    View.OnClickListener {

    override fun onClick(view: View) {
        this.view.onRemoveClicked.invoke()
    }
}
