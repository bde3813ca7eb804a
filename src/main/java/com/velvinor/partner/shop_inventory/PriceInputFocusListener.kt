/*
 * Hides the price input's hint while it has focus and shows the keyboard, then restores the hint
 * given at construction when focus is lost.
 */
package com.velvinor.partner.shop_inventory

import com.velvinor.lib_ui.utils.showKeyboard

import com.ocd.salesbee.R

import android.view.View

internal class PriceInputFocusListener(
    private val holder: ProductAvailabilityCheckBottomSheet.ViewHolder,
    private val hint: CharSequence
) : View.OnFocusChangeListener {

    override fun onFocusChange(
        v: View?,
        hasFocus: Boolean
    ) {
        holder.itemBinding.priceInput.apply {
            // Inside apply a bare hint means the EditText's own hint, so the stored hint needs the
            // qualified this@PriceInputFocusListener.
            this.hint = when {
                hasFocus -> {
                    this.showKeyboard()
                    ""
                }
                else -> this@PriceInputFocusListener.hint
            }
        }
    }
}
