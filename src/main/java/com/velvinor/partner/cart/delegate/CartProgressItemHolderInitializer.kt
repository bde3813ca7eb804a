/*
 * Holder-creation hook for progress rows. It registers a CartProgressBindAction built around this
 * holder, so every later bind of the holder updates that holder's own OrderProgressView.
 */
package com.velvinor.partner.cart.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.cart.databinding.CartProgressItemBinding
import com.velvinor.partner.cart.model.CartProgressItem

object CartProgressItemHolderInitializer :
    (@JvmSuppressWildcards AdapterDelegateViewBindingViewHolder<CartProgressItem, CartProgressItemBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<CartProgressItem, CartProgressItemBinding>) {
        holder.bind(CartProgressBindAction(holder))
    }
}
