/*
 * Sends the email id of the contact item bound to a view holder to a callback on each click.
 */
package com.velvinor.partner.home.delegate

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.home.model.HomeContactItem

class ContactEmailClickListener(
    private val onEmailContactClickedListener: ((emailId: String) -> Unit),
    private val holder: AdapterDelegateViewBindingViewHolder<*, *>
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // The holder must be bound to a HomeContactItem, or this cast throws.
        val item: HomeContactItem = holder.item as HomeContactItem
        onEmailContactClickedListener(item.emailId)
    }
}
