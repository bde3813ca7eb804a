/*
 * Focuses the catalogue search field, then shows the keyboard, so the keyboard targets that field.
 */
package com.velvinor.partner.catalogue

import com.moengage.richnotification.showKeyboard

class CatalogueFragmentShowKeyboardRunnable(
    private val fragment: CatalogueFragment
) : Runnable {
    override fun run() {
        fragment.binding.catalogueSearch.requestFocus()
        fragment.binding.catalogueSearch.showKeyboard()
    }
}
