/*
 * Adapts a Kotlin lambda to View.OnClickListener, ignoring the clicked view.
 */
package com.velvinor.partner.shop.ui

import android.view.View

class OwnerImageViewOverlayClickListener(private val onClick: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) {
        onClick.invoke()
    }
}
