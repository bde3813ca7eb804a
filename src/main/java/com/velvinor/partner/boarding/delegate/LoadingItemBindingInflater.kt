/*
 * Inflates the loading row's view binding with the given inflater. Passing false leaves the view
 * unattached, so the list can attach it.
 */
package com.velvinor.partner.boarding.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.boarding.databinding.LanguageLoadingItemBinding

object LoadingItemBindingInflater :
    (LayoutInflater, ViewGroup) -> LanguageLoadingItemBinding {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup) =
        LanguageLoadingItemBinding.inflate(layoutInflater, parent, false)
}
