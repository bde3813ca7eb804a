/*
 * Colors the progress view of a HomeLoadingItem row from a resource array, taking the resources
 * from the holder's context, and wires no listeners.
 */
package com.velvinor.partner.home.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ocd.salesbee.R
import com.velvinor.partner.home.databinding.HomeLoadingItemBinding
import com.velvinor.partner.home.model.HomeLoadingItem

internal object LoadingItemBinder :
    (AdapterDelegateViewBindingViewHolder<HomeLoadingItem, HomeLoadingItemBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<HomeLoadingItem, HomeLoadingItemBinding>) {
        val context = holder.context
        val resources = context.resources
        // getIntArray returns every color in home_loading_indicator_colors, and the spread
        // operator passes each one as its own vararg argument to setIndicatorColor.
        holder.binding.progress.setIndicatorColor(
            *resources.getIntArray(R.array.home_loading_indicator_colors)
        )
    }
}
