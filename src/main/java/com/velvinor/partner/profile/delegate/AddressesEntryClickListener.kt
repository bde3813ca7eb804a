/*
 * Reports a click on an address row by passing the id of the holder's current item to
 * onAddressSelected.
 */
package com.velvinor.partner.profile.delegate

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.profile.model.AddressesEntryItem

class AddressesEntryClickListener(
    private val onAddressSelected: (id: Int) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<AddressesEntryItem, *>
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The item is read at click time, so a reused holder reports the item it now shows.
        onAddressSelected.invoke(holder.item.id)
    }
}
