/*
 * Binds each bilty image row by loading the item's image string into the image view, using one
 * placeholder drawable for loading, error and fallback. It reports that same string to the
 * caller's callback when the row is tapped.
 */
package com.velvinor.partner.feature_order.delegate

import coil.load
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ocd.salesbee.R
import com.velvinor.partner.feature_order.databinding.BiltyImageItemBinding

internal class BiltyImageItemDelegateBlock(
    private val onBiltyImageClicked: (String) -> Unit
) :
    (AdapterDelegateViewBindingViewHolder<BiltyImageItem, BiltyImageItemBinding>) -> Unit {
    override fun invoke(viewHolder: AdapterDelegateViewBindingViewHolder<BiltyImageItem, BiltyImageItemBinding>) {
        viewHolder.bind {
            viewHolder.binding.image.load(viewHolder.item.image) {
                placeholder(R.drawable.bilty_image_placeholder)
                error(R.drawable.bilty_image_placeholder)
                fallback(R.drawable.bilty_image_placeholder)
                crossfade(true)
            }
            // The listener reads viewHolder.item when tapped, so a recycled row reports the item
            // it currently shows.
            viewHolder.binding.rootView.setOnClickListener {
                onBiltyImageClicked(viewHolder.item.image)
            }
        }
    }
}
