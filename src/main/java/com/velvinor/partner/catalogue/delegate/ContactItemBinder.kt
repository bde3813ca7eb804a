/*
 * Sets up a contact row once per view holder by registering a text binder that runs on every bind
 * and routing phone and email clicks to the two callbacks passed in.
 */
package com.velvinor.partner.catalogue.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.catalogue.databinding.CatalogueContactItemBinding
import com.velvinor.partner.catalogue.model.CatalogueContactItem

class ContactItemBinder(
    private val onPhoneContactClickedListener: (String) -> Unit,
    private val onEmailContactClickedListener: (String) -> Unit
) : (AdapterDelegateViewBindingViewHolder<CatalogueContactItem, CatalogueContactItemBinding>) -> Unit {

    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<CatalogueContactItem, CatalogueContactItemBinding>
    ) {
        // The text binder only runs on later binds, but the click listeners below stay attached
        // for the holder's whole life.
        holder.bind(ContactItemTextBinder(holder))
        holder.binding.rootView.contactPhone.setOnClickListener(
            ContactPhoneClickListener(onPhoneContactClickedListener, holder)
        )
        holder.binding.rootView.contactEmail.setOnClickListener(
            ContactEmailClickListener(onEmailContactClickedListener, holder)
        )
    }
}
