/*
 * Prepares each new contact view holder by registering a ContactItemBinder as its bind block, so
 * every later bind of that holder carries the phone-number callback.
 */
package com.velvinor.partner.cart.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.cart.databinding.CartContactItemBinding
import com.velvinor.partner.cart.model.CartContactItem

internal class ContactItemHolderBinder(
    private val onContactPhoneNumberClicked: (contact: String) -> Unit
) : (AdapterDelegateViewBindingViewHolder<CartContactItem, CartContactItemBinding>) -> Unit by { holder ->
    holder.bind(ContactItemBinder(holder, onContactPhoneNumberClicked))
}
