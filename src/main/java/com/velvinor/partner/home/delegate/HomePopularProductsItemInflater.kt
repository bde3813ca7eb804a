/*
 * Inflates the popular-products row view binding for a given parent. Passing false for
 * attachToParent leaves adding the view to the RecyclerView itself.
 */
package com.velvinor.partner.home.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.home.databinding.HomePoplularProductsItemBinding

object HomePopularProductsItemInflater : (LayoutInflater, ViewGroup) -> HomePoplularProductsItemBinding {

    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): HomePoplularProductsItemBinding {
        return HomePoplularProductsItemBinding.inflate(layoutInflater, parent, false)
    }
}
