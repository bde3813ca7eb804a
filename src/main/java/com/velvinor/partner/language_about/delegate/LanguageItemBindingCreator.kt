/*
 * Inflates the language row layout without attaching it to the parent. It then passes the view to
 * LanguageItemViewBinding.bind to get the row's binding.
 */
package com.velvinor.partner.language_about.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ocd.salesbee.R
import com.velvinor.partner.language_ui.databinding.LanguageItemViewBinding

object LanguageItemBindingCreator : Function2<LayoutInflater, ViewGroup, LanguageItemViewBinding> {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): LanguageItemViewBinding {
        return LanguageItemViewBinding.bind(layoutInflater.inflate(R.layout.language_item_view, parent, false))
    }
}
