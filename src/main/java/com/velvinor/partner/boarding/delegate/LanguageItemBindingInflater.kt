/*
 * Inflates the language row layout by resource id without attaching it to the parent. It then
 * wraps the view with the binding's bind call, where the other row inflaters use the generated
 * inflate helper.
 */
package com.velvinor.partner.boarding.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ocd.salesbee.R
import com.velvinor.partner.language_ui.databinding.LanguageItemViewBinding

object LanguageItemBindingInflater :
    (LayoutInflater, ViewGroup) -> LanguageItemViewBinding {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup) =
        LanguageItemViewBinding.bind(
            layoutInflater.inflate(
                R.layout.language_item_view,
                parent,
                false
            )
        )
}
