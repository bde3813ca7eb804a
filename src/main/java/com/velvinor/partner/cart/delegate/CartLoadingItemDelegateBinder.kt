/*
 * Serves as the bind step for the loading placeholder row; invoke does nothing with the view
 * holder, so each bind leaves the layout exactly as CartLoadingItemBindingFactory built it.
 */
package com.velvinor.partner.cart.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.cart.databinding.CartProductLoadingItemBinding
import com.velvinor.partner.cart.model.CartItem

internal object CartLoadingItemDelegateBinder : (AdapterDelegateViewBindingViewHolder<CartItem, CartProductLoadingItemBinding> /* The AdapterDelegateViewBindingViewHolder to be used to glue different adapter delegate */) -> Unit {


    override fun invoke(viewHolder: AdapterDelegateViewBindingViewHolder<CartItem, CartProductLoadingItemBinding>) {
    }
}
