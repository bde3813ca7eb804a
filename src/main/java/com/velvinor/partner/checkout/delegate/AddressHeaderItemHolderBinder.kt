/*
 * Leaves header rows as inflated: it reads no item data and sets no listeners.
 */
package com.velvinor.partner.checkout.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

object AddressHeaderItemHolderBinder : (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {
    override fun invoke(viewHolder: AdapterDelegateViewBindingViewHolder<*, *>) {
        // no special behavior
    }

}
