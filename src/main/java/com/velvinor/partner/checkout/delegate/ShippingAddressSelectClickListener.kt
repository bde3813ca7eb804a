/*
 * Click listener that passes the id of the shipping address bound to a view holder to a callback.
 */
package com.velvinor.partner.checkout.delegate

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.checkout.model.ShippingAddressItem

internal class ShippingAddressSelectClickListener(private val onAddressSelected: (Int) -> Unit, private val holder: AdapterDelegateViewBindingViewHolder<ShippingAddressItem, *>) :
  View.OnClickListener {
  override fun onClick(view: View?) {
    // The holder's item is read when the click happens, so a reused holder reports the address it
    // currently shows.
    onAddressSelected.invoke(holder.item.id)
  }
}
