/*
 * Forwards a click to the shipping address view's onEditClicked callback, which must already be
 * set, because `!!` throws if it is null.
 */
package com.velvinor.partner.address.ui

import android.view.View

class ShippingAddressViewEditClickListener(
    private val shippingAddressView: ShippingAddressView
) : View.OnClickListener {

    override fun onClick(v: View?) {
        shippingAddressView.onEditClicked!!.invoke()
    }
}
