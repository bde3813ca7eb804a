/*
 * Turns a tap anywhere on the add-button row into a call to the constructor callback; the row
 * shows no item data.
 */
package com.velvinor.partner.checkout.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.checkout.databinding.AddressAddButtonItemBinding
import com.velvinor.partner.checkout.model.AddressAddButtonItem

class AddressAddButtonItemHolderBinder(
    private val onAddButtonClicked: () -> Unit
): (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {
    override fun invoke(viewHolder: AdapterDelegateViewBindingViewHolder<*, *>) {
        // The cast is unchecked, so the delegate must pair AddressAddButtonItem with
        // AddressAddButtonItemBinding for the binding access below to work.
        val holder = viewHolder as AdapterDelegateViewBindingViewHolder<AddressAddButtonItem, AddressAddButtonItemBinding>
        holder.binding.root.setOnClickListener {
            onAddButtonClicked.invoke()
        }
    }
}
