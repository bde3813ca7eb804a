/*
 * Wires a contact view holder. Click listeners on the phone and email containers pass the current
 * item's values to the callbacks, and a ContactItemBindAction is registered to fill the row on
 * each bind.
 */
package com.velvinor.partner.home.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.home.databinding.HomeContactItemBinding
import com.velvinor.partner.home.model.HomeContactItem

class ContactItemBinder(
    private val onPhoneContactClickedListener: (phoneNumber: String) -> Unit,
    private val onEmailContactClickedListener: (email: String) -> Unit
) : (AdapterDelegateViewBindingViewHolder<HomeContactItem, HomeContactItemBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<HomeContactItem, HomeContactItemBinding>) {
        // Forward clicks on the phone and email rows to the given listeners
        holder.binding.rootView.contactPhoneContainer.setOnClickListener {
            onPhoneContactClickedListener(holder.item.phoneNumber)
        }

        holder.binding.rootView.contactEmailContainer.setOnClickListener {
            onEmailContactClickedListener(holder.item.emailId)
        }

        holder.bind(ContactItemBindAction(holder = holder))
    }
}
