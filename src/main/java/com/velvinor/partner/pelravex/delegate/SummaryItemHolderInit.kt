/*
 * Registers a bind block for summary rows that sets the text view from the item's text on each
 * bind.
 */
package com.velvinor.partner.pelravex.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.pelravex.databinding.PelravexSummaryItemBinding
import com.velvinor.partner.pelravex.model.PelraVexSummaryItem

internal object SummaryItemHolderInit : (AdapterDelegateViewBindingViewHolder<PelraVexSummaryItem, PelravexSummaryItemBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<PelraVexSummaryItem, PelravexSummaryItemBinding>) = holder.bind {
        // The item's text is a string resource ID that the holder resolves first, so a recycled
        // row always shows the current item's string.
        holder.binding.summaryText.setText(holder.getString(holder.item.text))
    }
}
