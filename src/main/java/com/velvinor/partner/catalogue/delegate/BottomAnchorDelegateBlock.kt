/*
 * Leaves bottom anchor rows untouched: the delegate block registers no bind or lifecycle callbacks
 * and just returns Unit.
 */
package com.velvinor.partner.catalogue.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal object BottomAnchorDelegateBlock : Function1<AdapterDelegateViewBindingViewHolder<*, *>, Unit> {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<*, *>) = Unit
}
