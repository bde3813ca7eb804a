/*
 * Loading rows show no item data, so this binder accepts holders of any item and binding type and
 * leaves them untouched.
 */
package com.velvinor.partner.notifications.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal object LoadingItemBinder : (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<*, *>) {
        // No binding needed.
    }
}
