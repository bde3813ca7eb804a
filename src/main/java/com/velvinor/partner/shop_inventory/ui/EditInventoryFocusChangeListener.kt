/*
 * When focus is gained, shows the keyboard and blanks the price input's hint; when focus is lost,
 * puts back the hint passed in.
 */
package com.velvinor.partner.shop_inventory.ui

import com.velvinor.lib_ui.utils.showKeyboard

import android.view.View
import com.velvinor.lib_ui.utils.getDp

internal class EditInventoryFocusChangeListener(
    private val editView: EditInventoryProductItemView,
    private val hint: CharSequence
): View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Acts on priceInput whichever view reported the focus change.
        val textView = editView.binding.priceInput
        if (hasFocus) {
            textView.showKeyboard()
            textView.hint = ""
        } else {
            textView.hint = hint
        }
    }
}
