/*
 * Fills a contact row from its HomeContactItem on each bind. The phone and email rows are shown
 * only when their values are non-empty.
 */
package com.velvinor.partner.home.delegate

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.home.databinding.HomeContactItemBinding
import com.velvinor.partner.home.model.HomeContactItem

class ContactItemBindAction(
    private val holder: AdapterDelegateViewBindingViewHolder<HomeContactItem, HomeContactItemBinding>
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        // Populate phone number if it is set
        if (holder.item.phoneNumber.isNotEmpty()) {
            holder.binding.rootView.contactPhone.text = holder.item.phoneNumber
            holder.binding.rootView.contactPhoneContainer.visibility = View.VISIBLE
        } else {
            holder.binding.rootView.contactPhoneContainer.visibility = View.GONE
        }

        // Populate email if it is set
        if (holder.item.emailId.isNotEmpty()) {
            holder.binding.rootView.contactEmail.text = holder.item.emailId
            holder.binding.rootView.contactEmailContainer.visibility = View.VISIBLE
        } else {
            holder.binding.rootView.contactEmailContainer.visibility = View.GONE
        }
    }
}
