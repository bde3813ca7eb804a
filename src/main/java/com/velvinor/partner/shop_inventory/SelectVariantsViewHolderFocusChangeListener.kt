/*
 * Swaps a variant row's price hint on focus. The onFocusInput callback always hears the new focus
 * state first. On gaining focus the hint is cleared and the keyboard opened, and on losing it the
 * price_input_hint string returns.
 */
package com.velvinor.partner.shop_inventory

import android.view.View
import com.velvinor.lib_ui.utils.showKeyboard
import com.ocd.salesbee.R

class SelectVariantsViewHolderFocusChangeListener(
    private val onFocusInput: (hasFocus: Boolean) -> Unit,
    private val holder: SelectVariantsBottomSheet.ViewHolder,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        onFocusInput(hasFocus)
        if (hasFocus) {
            holder.itemBinding.priceInput.setHint("")
            holder.itemBinding.priceInput.showKeyboard()
        } else holder.itemBinding.priceInput.setHint(R.string.price_input_hint)
    }

}
