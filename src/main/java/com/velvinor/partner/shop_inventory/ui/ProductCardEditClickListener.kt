/*
 * Passes each tap to the card view's onEditClicked callback, ignoring the tapped view.
 */
package com.velvinor.partner.shop_inventory.ui

import android.view.View

internal class ProductCardEditClickListener(private val view: ProductCardEditItemView) :
    View.OnClickListener {
    override fun onClick(v: View) {
        view.onEditClicked.invoke()
    }
}
