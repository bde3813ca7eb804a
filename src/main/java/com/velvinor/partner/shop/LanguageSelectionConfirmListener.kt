/*
 * Commits the choice held in the shared reference that the dialog's item listener fills. A
 * non-null locale becomes the fragment's selectedLanguage, is shown by its own-language name and
 * rechecks the next button. With no pick the previous language stays, and focus is cleared either
 * way.
 */
package com.velvinor.partner.shop

import android.content.DialogInterface
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Confirm listener for dialog. Confirms the selected locale and sets it to the [BusinessDetailFragment]
 */
class LanguageSelectionConfirmListener(
    private val newSelectedLanguage: Ref.ObjectRef<Locale?>,
    private val fragment: BusinessDetailFragment
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        newSelectedLanguage.element?.let {
            fragment.selectedLanguage = it
            fragment.binding.shopLanguage.setText(it.getDisplayLanguage(Locale(it.language)), false)
            fragment.updateButtonState()
        }
        fragment.binding.shopLanguageLayout.clearFocus()
    }
}
