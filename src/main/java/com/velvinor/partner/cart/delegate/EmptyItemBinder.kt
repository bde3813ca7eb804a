/*
 * On each bind of the empty-cart row, sets the button's listener to call onStartShoppingClicked.
 * The payload list is ignored, and each bind replaces the earlier listener.
 */
package com.velvinor.partner.cart.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.cart.databinding.CartEmptyItemBinding
import com.velvinor.partner.cart.model.CartEmptyItem

internal class EmptyItemBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<CartEmptyItem, CartEmptyItemBinding>,
    private val onStartShoppingClicked: () -> Unit
) : (List<Any>) -> Unit by {
    holder.binding.button.setOnClickListener { onStartShoppingClicked() }
}
