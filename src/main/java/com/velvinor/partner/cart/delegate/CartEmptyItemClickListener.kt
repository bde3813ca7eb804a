/*
 * Forwards every click to the start-shopping callback, ignoring which view was clicked.
 */
package com.velvinor.partner.cart.delegate

import android.view.View

class CartEmptyItemClickListener(
    private val onStartShoppingClicked: () -> Unit,
) : View.OnClickListener {
    override fun onClick(view: View) {
        onStartShoppingClicked()
    }
}
