/*
 * Passes the phone number of the contact bound to a view holder to a callback when the view is
 * clicked.
 */
package com.velvinor.partner.catalogue.delegate

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.catalogue.model.CatalogueContactItem

internal class ContactPhoneClickListener(
    private val clickListener: (String) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<CatalogueContactItem, *>
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The item is read when the click happens, not when the listener is built; a null phone
        // number is sent as an empty string.
        clickListener(holder.item.phoneNumber.orEmpty())
    }
}
