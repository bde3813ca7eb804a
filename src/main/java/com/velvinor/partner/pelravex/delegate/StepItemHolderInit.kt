/*
 * Registers a bind block for step rows that fills the accordion from the current item each time a
 * row is bound.
 */
package com.velvinor.partner.pelravex.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.pelravex.databinding.PelravexStepItemBinding
import com.velvinor.partner.pelravex.model.PelraVexStepItem

internal object StepItemHolderInit : (AdapterDelegateViewBindingViewHolder<PelraVexStepItem, PelravexStepItemBinding>) -> Unit {
    /**
     * The block runs on every bind, so a recycled row gets its texts and expanded state reset for
     * the new item.
     */
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<PelraVexStepItem, PelravexStepItemBinding>) = holder.bind {
        holder.binding.apply {
            // headerText and bodyText are string resource IDs, which the holder turns into
            // strings.
            accordion.headerText = holder.getString(holder.item.headerText)
            accordion.bodyText = holder.getString(holder.item.bodyText)
            // The expanded state comes from isDefault, so a row that is bound again returns to
            // that default.
            accordion.isExpanded = holder.item.isDefault
        }
    }
}
