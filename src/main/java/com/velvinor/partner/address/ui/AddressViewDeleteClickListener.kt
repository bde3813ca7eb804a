/*
 * Forwards a click to the address view's onDeleteClicked callback, which must already be set,
 * because `!!` throws if it is null.
 */
package com.velvinor.partner.address.ui

import android.view.View

class AddressViewDeleteClickListener(private val addressView: AddressView) : View.OnClickListener {

    override fun onClick(v: View?) {
        addressView.onDeleteClicked!!.invoke()
    }
}
