/*
 * Binder for overline rows that sets nothing. The holder's item type is Nothing, so the row shows
 * whatever text the inflated layout holds.
 */
package com.velvinor.partner.profile.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.profile.databinding.AddressesOverlineItemBinding

internal object OverlineViewHolderBinder :
    (AdapterDelegateViewBindingViewHolder<Nothing, AddressesOverlineItemBinding>) -> Unit {

    override fun invoke(
        viewHolder: AdapterDelegateViewBindingViewHolder<Nothing, AddressesOverlineItemBinding>
    ) { /* No action required */
    }
}
