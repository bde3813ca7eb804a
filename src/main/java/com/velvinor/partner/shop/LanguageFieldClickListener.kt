package com.velvinor.partner.shop

import android.view.View
import com.velvinor.lib_ui.utils.hideKeyboard

/**
 * Click listener for the auto complete field which displays the language dialog
 */
class LanguageFieldClickListener(
    private val fragment: BusinessDetailFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The keyboard is hidden first so it does not stay open over the language dialog.
        fragment.binding.shopLanguageLayout.hideKeyboard()
        fragment.showLanguageDialog()
    }
}
