/*
 * Removes the window's back-press callback whenever the popup is dismissed, however that happens.
 */
package com.velvinor.partner.loyalty_discount_ui

import android.widget.PopupWindow

class DiscountInfoWindowDismissListener(
    private val window: DiscountInfoWindow
) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        window.onBackPressedCallback.remove()
    }
}
