/*
 * Adapts a no-argument callback into a dialog click listener that runs the callback on every
 * click, ignoring the dialog and the button index.
 */
package com.velvinor.partner.cart

import android.content.DialogInterface

class CartFragmentRemoveClickListener(private val onRemoveClicked: () -> Unit) :
DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        onRemoveClicked()
    }
}
