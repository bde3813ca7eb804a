/*
 * Bind action for the cart progress row. On every bind it sets the holder's OrderProgressView to
 * the CART order state and ignores the payload list, so the row always shows the cart step.
 */
package com.velvinor.partner.cart.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.cart.databinding.CartProgressItemBinding
import com.velvinor.partner.cart.model.CartProgressItem
import com.velvinor.partner.checkout_ui.OrderProgressView

class CartProgressBindAction(
    private val holder: AdapterDelegateViewBindingViewHolder<CartProgressItem, CartProgressItemBinding>
) : (List<Any>) -> Unit {
    override fun invoke(items: List<Any>) {
        holder.binding.rootView.bind(OrderProgressView.OrderState.CART)
    }
}
