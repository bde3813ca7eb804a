/*
 * Writes the bound contact's phone number and email into the row on every bind and ignores
 * payloads, so each bind redraws the row fully.
 */
package com.velvinor.partner.catalogue.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.catalogue.databinding.CatalogueContactItemBinding
import com.velvinor.partner.catalogue.model.CatalogueContactItem

class ContactItemTextBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<CatalogueContactItem, CatalogueContactItemBinding>
): (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        // A null value becomes an empty string, so a recycled row clears the previous contact's
        // text.
        holder.binding.rootView.contactPhone.setText(holder.item.phoneNumber ?: "")
        holder.binding.rootView.contactEmail.setText(holder.item.email ?: "")
    }
}
