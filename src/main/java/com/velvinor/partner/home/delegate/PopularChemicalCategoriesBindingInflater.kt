/*
 * Inflates the popular-chemicals row binding, passing false so the view takes its layout params
 * from the parent without being attached to it.
 */
package com.velvinor.partner.home.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.home.databinding.HomePopularChemicalsItemBinding

object PopularChemicalCategoriesBindingInflater :
    (LayoutInflater, ViewGroup) -> HomePopularChemicalsItemBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): HomePopularChemicalsItemBinding {
        return HomePopularChemicalsItemBinding.inflate(inflater, parent, false)
    }
}
