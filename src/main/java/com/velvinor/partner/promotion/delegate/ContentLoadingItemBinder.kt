/*
 * Registers nothing on a loading row holder, so the row only ever shows its inflated layout.
 */
package com.velvinor.partner.promotion.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

object ContentLoadingItemBinder : Function1<AdapterDelegateViewBindingViewHolder<*, *>, Unit> {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<*, *>) {}
}
