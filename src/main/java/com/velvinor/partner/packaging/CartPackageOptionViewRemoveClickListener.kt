/*
 * Forwards clicks to the owner's onRemoveClicked, which is read at click time, so a callback
 * assigned after the listener is attached is still used.
 */
package com.velvinor.partner.packaging

import android.view.View

class CartPackageOptionViewRemoveClickListener(
    private val owner: CartPackageOptionView
) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.onRemoveClicked.invoke()
    }
}
