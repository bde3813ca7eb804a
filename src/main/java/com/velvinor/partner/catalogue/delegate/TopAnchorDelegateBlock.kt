/*
 * Gives the top anchor row a 16 dp top margin once, when the delegate block runs at holder
 * creation, not on every bind.
 */
package com.velvinor.partner.catalogue.delegate

import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.lib_ui.utils.getDp
import com.velvinor.partner.catalogue_ui.databinding.CatalogueBackgroundAnchorBinding

internal object TopAnchorDelegateBlock : Function1<AdapterDelegateViewBindingViewHolder<*, *>, Unit> {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<*, *>) {
        // The cast assumes the holder was built with the anchor binding; any other binding throws
        // ClassCastException.
        val root = (holder.binding as CatalogueBackgroundAnchorBinding).root
        val margin = 16.getDp()
        root.layoutParams =
            (root.layoutParams as RecyclerView.LayoutParams).apply {
                topMargin = margin
            }
    }
}
