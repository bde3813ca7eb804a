/*
 * Starts a catalogue text search with the field's current text and an empty widget name when the
 * keyboard's search action fires.
 */
package com.velvinor.partner.catalogue

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class CatalogueFragmentEditorActionListener(
    private val fragment: CatalogueFragment
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Returning false for other actions leaves them to default handling.
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.startCatalogueTextSearch(v.text.toString(), "")
            true
        } else {
            false
        }
    }
}
