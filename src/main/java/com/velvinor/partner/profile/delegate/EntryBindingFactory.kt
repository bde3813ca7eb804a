/*
 * Inflates the entry layout into the parent without attaching it and wraps the root as the whole
 * binding. The root must be an AddressView, or the cast throws.
 */
package com.velvinor.partner.profile.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ocd.salesbee.R
import com.velvinor.partner.address.ui.AddressView
import com.velvinor.partner.profile.databinding.AddressesEntryItemBinding

internal object EntryBindingFactory :
    (LayoutInflater, ViewGroup) -> AddressesEntryItemBinding {

    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): AddressesEntryItemBinding {
        val rootView = layoutInflater.inflate(
            R.layout.addresses_entry_item, parent, false
        )
        return AddressesEntryItemBinding(rootView as AddressView)
    }
}
