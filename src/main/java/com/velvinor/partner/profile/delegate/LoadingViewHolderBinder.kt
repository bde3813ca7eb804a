/*
 * Binder for loading rows that does nothing. The holder's item type is Nothing, so no data is
 * bound and the inflated view shows as it is.
 */
package com.velvinor.partner.profile.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.address.databinding.AddressLoadingViewBinding

internal object LoadingViewHolderBinder :
    (AdapterDelegateViewBindingViewHolder<Nothing, AddressLoadingViewBinding>) -> Unit {

    override fun invoke(
        viewHolder: AdapterDelegateViewBindingViewHolder<Nothing, AddressLoadingViewBinding>
    ) { /* No action required */
    }
}
