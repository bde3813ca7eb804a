/*
 * Hooks both interactive views of a HomeLegalItem row to caller callbacks: tapping button reports
 * a click, and tapping closeBanner reports a close.
 */
package com.velvinor.partner.home.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.home.databinding.HomeLegalItemBinding
import com.velvinor.partner.home.model.HomeLegalItem

internal class LegalItemBinder(
    private val onLegalItemClicked: () -> Unit,
    private val onLegalItemClosed: () -> Unit
) : (AdapterDelegateViewBindingViewHolder<HomeLegalItem, HomeLegalItemBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<HomeLegalItem, HomeLegalItemBinding>) {
        // Neither listener reads holder.item, so the callbacks receive no row data.
        holder.binding.button.setOnClickListener {
            onLegalItemClicked()
        }
        // Closing only invokes the callback; this code itself does not hide or remove the row.
        holder.binding.closeBanner.setOnClickListener {
            onLegalItemClosed()
        }
    }
}
