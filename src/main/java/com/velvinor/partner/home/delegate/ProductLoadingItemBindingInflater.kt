/*
 * Inflates the product loading placeholder card and wraps it, together with its three shimmer
 * views, in a ProductLoadingItemBinding. It fails fast if the layout lacks any of those views.
 */
package com.velvinor.partner.home.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.card.MaterialCardView
import com.ocd.salesbee.R
import com.velvinor.lib_ui.view.ShimmerView
import com.velvinor.partner.home.databinding.ProductLoadingItemBinding

internal object ProductLoadingItemBindingInflater : (LayoutInflater, ViewGroup) -> ProductLoadingItemBinding {
    override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup): ProductLoadingItemBinding {
        // attachToRoot is false, so the RecyclerView, not this call, adds the returned view to the
        // parent.
        val root = inflater.inflate(R.layout.product_loading_item, parent, false)
        // Each missing shimmer raises a NullPointerException naming the resource, so a layout edit
        // that drops or renames an id fails at inflation rather than later.
        val shimmer1 = root.findViewById<ShimmerView?>(R.id.shimmer_1)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.shimmer_1)}")
        val shimmer2 = root.findViewById<ShimmerView?>(R.id.shimmer_2)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.shimmer_2)}")
        val shimmer3 = root.findViewById<ShimmerView?>(R.id.shimmer_3)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.shimmer_3)}")

        // The cast requires the layout root to be a MaterialCardView, and any other root type
        // throws ClassCastException.
        return ProductLoadingItemBinding(
            root as MaterialCardView,
            shimmer1,
            shimmer2,
            shimmer3
        )
    }
}
