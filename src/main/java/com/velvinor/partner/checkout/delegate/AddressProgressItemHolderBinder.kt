/*
 * On every bind, sets the progress row's view to the SELECT_ADDRESS step, whatever the item holds.
 */
package com.velvinor.partner.checkout.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.checkout.databinding.CheckoutProgressItemBinding
import com.velvinor.partner.checkout.model.AddressProgressItem
import com.velvinor.partner.checkout_ui.OrderProgressView

object AddressProgressItemHolderBinder : (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {
    override fun invoke(viewHolder: AdapterDelegateViewBindingViewHolder<*, *>) {
        // Unchecked cast pairing AddressProgressItem with CheckoutProgressItemBinding, the binding
        // CheckoutProgressItemBindingFactory inflates.
        val holder = viewHolder as AdapterDelegateViewBindingViewHolder<AddressProgressItem, CheckoutProgressItemBinding>
        holder.bind {
            holder.binding.rootView.bind(OrderProgressView.OrderState.SELECT_ADDRESS)
        }
    }
}
