/*
 * Click action for the contact number span. It reads holder.item only when tapped, so a recycled
 * holder reports the number it currently shows.
 */
package com.velvinor.partner.cart.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.cart.databinding.CartContactItemBinding
import com.velvinor.partner.cart.model.CartContactItem

internal class ContactPhoneClickAction(
    private val onContactPhoneNumberClicked: (contact: String) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<CartContactItem, CartContactItemBinding>
) : () -> Unit by {
    onContactPhoneNumberClicked.invoke(holder.item.contactNumber)
}
