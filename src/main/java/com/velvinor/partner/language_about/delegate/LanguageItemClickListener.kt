/*
 * Listens for clicks on a language row. On each click it reads the holder's current item and
 * passes that item's locale to the callback.
 */
package com.velvinor.partner.language_about.delegate

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.language_about.model.LanguageEntryItem
import java.util.Locale

internal class LanguageItemClickListener(private val onLanguageClicked: (locale: Locale) -> Unit,
                                         private val holder: AdapterDelegateViewBindingViewHolder<out LanguageEntryItem, *>) : View.OnClickListener {

    override fun onClick(view: View) {
        // Reads the item when the click happens, so a recycled holder reports the language it
        // shows now.
        onLanguageClicked(holder.item.locale)
    }
}
