/*
 * Closes the info window when the view it is attached to is clicked.
 */
package com.velvinor.partner.loyalty_discount_ui

import android.view.View

internal class DiscountInfoWindowCloseListener(
    private val window: DiscountInfoWindow,
) : View.OnClickListener {

    override fun onClick(v: View) {
        window.dismiss()
    }
}
