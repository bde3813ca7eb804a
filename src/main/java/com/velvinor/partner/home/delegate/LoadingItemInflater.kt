/*
 * Creates the HomeLoadingItem row binding from the inflater and parent provided by the caller.
 */
package com.velvinor.partner.home.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.home.databinding.HomeLoadingItemBinding

internal object LoadingItemInflater : (LayoutInflater, ViewGroup) -> HomeLoadingItemBinding {
    /**
     * The false flag leaves the view detached, with parent used only for layout parameters.
     */
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): HomeLoadingItemBinding =
        HomeLoadingItemBinding.inflate(
            layoutInflater,
            parent,
            false
        )
}
