/*
 * Forwards every click to the info callback, passing the clicked view through unchanged.
 */
package com.velvinor.partner.cart.delegate

import android.view.View

class CartPriceDetailsClickListener(
    private val onSuccessInfoClick: (View) -> Unit,
) : View.OnClickListener {
    override fun onClick(view: View) {
        onSuccessInfoClick(view)
    }
}
