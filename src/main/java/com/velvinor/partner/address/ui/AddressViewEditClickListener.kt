/*
 * Forwards a click to the address view's onEditClicked callback, which must already be set,
 * because `!!` throws if it is null.
 */
package com.velvinor.partner.address.ui

import android.view.View

class AddressViewEditClickListener(private val addressView: AddressView) : View.OnClickListener {
    override fun onClick(v: View?) {
        addressView.onEditClicked!!.invoke()
    }
}
