/*
 * Inflates the heading row's view binding with the given inflater. The view is not attached to the
 * parent, so the list can attach it.
 */
package com.velvinor.partner.boarding.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.boarding.databinding.LanguageHeadItemBinding

object HeadItemBindingInflater :
    (LayoutInflater, ViewGroup) -> LanguageHeadItemBinding {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup) =
        LanguageHeadItemBinding.inflate(layoutInflater, parent, false)
}
