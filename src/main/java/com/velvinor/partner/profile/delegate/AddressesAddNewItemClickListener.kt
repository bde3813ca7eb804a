/*
 * Turns any click into a call to onAddNewAddress; the clicked view is ignored.
 */
package com.velvinor.partner.profile.delegate

import android.view.View

class AddressesAddNewItemClickListener(
    private val onAddNewAddress: () -> Unit,
) : View.OnClickListener {
    override fun onClick(view: View) {
        onAddNewAddress.invoke()
    }
}
