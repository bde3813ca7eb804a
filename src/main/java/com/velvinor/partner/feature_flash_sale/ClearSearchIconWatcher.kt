/*
 * Shows the clear-search icon once the search text becomes non-empty; hiding is left to other
 * code, so empty text changes nothing here.
 */
package com.velvinor.partner.feature_flash_sale

import android.text.Editable
import android.text.TextWatcher

internal class ClearSearchIconWatcher(
        private val fragment: FlashSaleFragment
) : TextWatcher {

    override fun afterTextChanged(text: Editable?) {
        if (text != null && text.isNotEmpty()) {
            fragment.showClearSearchIcon(true)
        }
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
}
