/*
 * Two click listeners, one for the row root and one for its button, that both call the same
 * add-product callback and ignore the clicked view.
 */
package com.velvinor.partner.shop_inventory.delegate

import android.view.View

class AddProductRootClickListener(
    private val onAddProductClicked: () -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) {
        onAddProductClicked()
    }
}

class AddProductButtonClickListener(
    private val onAddProductClicked: () -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) {
        onAddProductClicked()
    }
}
