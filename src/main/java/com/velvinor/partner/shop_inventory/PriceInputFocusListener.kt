package com.velvinor.partner.shop_inventory

import android.view.View
import com.moengage.richnotification.R

internal class PriceInputFocusListener(
    private val holder: ProductAvailabilityCheckBottomSheet.ViewHolder,
    private val hint: CharSequence
) : View.OnFocusChangeListener {

    override fun onFocusChange(
        v: View?,
        hasFocus: Boolean
    ) {
        holder.itemBinding.priceInput.apply {
            // The hint is blanked while the field has focus and put back when focus leaves.
            this.hint = when {
                hasFocus -> {
                    R.layout.showKeyboard(this, false)
                    ""
                }
                else -> this@PriceInputFocusListener.hint
            }
        }
    }
}
