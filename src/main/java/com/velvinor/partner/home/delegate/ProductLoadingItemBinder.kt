/*
 * Binds a product loading placeholder row by leaving the holder untouched, since it reads no item
 * data.
 */
package com.velvinor.partner.home.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal object ProductLoadingItemBinder : (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {
    override operator fun invoke(holder: AdapterDelegateViewBindingViewHolder<*, *>) {
    }
}
