/*
 * Prepares a saved-address header row for the AdapterDelegates view-binding DSL by registering
 * SavedAddressHeaderPayloadHandler, which does nothing, as its bind callback.
 */
package com.velvinor.partner.shop.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.shop.databinding.SavedAddressHeaderBinding
import com.velvinor.partner.shop.model.SavedAddressHeaderItem

internal val SavedAddressHeaderDelegateInitializer: (holder: AdapterDelegateViewBindingViewHolder<SavedAddressHeaderItem, SavedAddressHeaderBinding>) -> Unit = {
    it.bind(SavedAddressHeaderPayloadHandler)
}
