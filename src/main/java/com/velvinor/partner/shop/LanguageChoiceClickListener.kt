package com.velvinor.partner.shop

import android.content.DialogInterface
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * ClickListener for dialog. Sets selected item to the shared language reference
 */
class LanguageChoiceClickListener(
    private val newSelectedLanguage: Ref.ObjectRef<Locale?>,
    private val fragment: BusinessDetailFragment
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        // This only records the tap. The fragment changes when the dialog is confirmed.
        newSelectedLanguage.element = fragment.viewModel.languages[i]
    }
}
