/*
 * Handles the keyboard's search action by starting a text search with the field's current text.
 * Returning true consumes that action, and returning false for any other action leaves it to
 * default handling.
 */
package com.velvinor.partner.feature_flash_sale

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

internal class FlashSaleFragmentSearchEditorActionListener(private val fragment: FlashSaleFragment) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(
        textView: TextView,
        actionId: Int,
        keyEvent: KeyEvent?,
    ): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.startFlashSaleTextSearch(textView.text.toString())
            true
        } else {
            false
        }
    }
}
