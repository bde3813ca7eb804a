/*
 * Accepts a holder of any item and binding type and changes nothing, leaving the inflated views as
 * they were created.
 */
package com.velvinor.partner.shop_inventory.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

object UpdateInventoryTextViewHolderBinder : (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<*, *>) {
        // Static content, nothing to bind
    }
}
