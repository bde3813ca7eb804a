/*
 * Forwards each click to the supplied callback and ignores which view was clicked.
 */
package com.velvinor.partner.packaging

import android.view.View

class CartPackageOptionViewProductTitleListener(
    private val onProductTitleClicked: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        onProductTitleClicked.invoke()
    }
}
