/*
 * Inflates the recently bought row's view binding into the given parent without attaching it, so
 * the list that holds the row can add it itself.
 */
package com.velvinor.partner.home.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.home.databinding.HomeRecentlyBoughtItemBinding

internal object RecentlyBoughtItemBindingInflater :
    (LayoutInflater, ViewGroup) -> HomeRecentlyBoughtItemBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): HomeRecentlyBoughtItemBinding = HomeRecentlyBoughtItemBinding.inflate(
        inflater,
        parent,
        false
    )
}
