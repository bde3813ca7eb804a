/*
 * Prepares each new empty-cart holder by registering an EmptyItemBinder as its bind block, so
 * every later bind wires the start-shopping callback.
 */
package com.velvinor.partner.cart.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.cart.databinding.CartEmptyItemBinding
import com.velvinor.partner.cart.model.CartEmptyItem

internal class EmptyItemHolderBinder(
    private val onStartShoppingClicked: () -> Unit
) : (AdapterDelegateViewBindingViewHolder<CartEmptyItem, CartEmptyItemBinding>) -> Unit by { holder ->
    holder.bind(EmptyItemBinder(holder, onStartShoppingClicked))
}
