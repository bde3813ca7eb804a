/*
 * Listens for clicks on the save button row. Each click passes the locale of the item the holder
 * currently shows to the save callback.
 */
package com.velvinor.partner.language_about.delegate

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.language_about.model.LanguageAboutSaveButtonItem
import java.util.Locale

internal class SaveButtonItemClickListener(private val onSaveLanguageClicked: (locale: Locale) -> Unit,
                                           private val holder: AdapterDelegateViewBindingViewHolder<out LanguageAboutSaveButtonItem, *>) : View.OnClickListener {

    override fun onClick(view: View) {
        // Looks up the holder's item on each click, so the saved locale follows whatever item the
        // row last showed.
        onSaveLanguageClicked(holder.item.locale)
    }
}
