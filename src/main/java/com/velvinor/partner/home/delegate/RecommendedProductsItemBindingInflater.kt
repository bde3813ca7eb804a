/*
 * Inflates the recommended products row's view binding into the given parent without attaching it,
 * so the holding list can add the row itself.
 */
package com.velvinor.partner.home.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.home.databinding.HomeRecommendedProductsItemBinding

internal object RecommendedProductsItemBindingInflater :
    (LayoutInflater, ViewGroup) -> HomeRecommendedProductsItemBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): HomeRecommendedProductsItemBinding = HomeRecommendedProductsItemBinding.inflate(
        inflater,
        parent,
        false
    )
}
