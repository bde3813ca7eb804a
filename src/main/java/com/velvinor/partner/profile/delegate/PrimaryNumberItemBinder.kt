/*
 * Binds a primary-number row by writing the item's contactNumber with a +91- prefix into
 * mobileNumber, so 12345 shows as +91-12345. The tag view is left as inflated.
 */
package com.velvinor.partner.profile.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.profile.databinding.PrimaryNumberItemBinding
import com.velvinor.partner.profile.model.PrimaryNumberItem

object PrimaryNumberItemBinder :
    (AdapterDelegateViewBindingViewHolder<PrimaryNumberItem, PrimaryNumberItemBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<PrimaryNumberItem, PrimaryNumberItemBinding>) {
        holder.bind {
            holder.binding.mobileNumber.text = "+91-${holder.item.contactNumber}"
        }
    }
}
