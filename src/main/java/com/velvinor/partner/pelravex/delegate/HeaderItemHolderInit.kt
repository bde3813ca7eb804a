/*
 * Holder setup for header rows that does nothing. It registers no click listeners and no bind
 * block, so a header row only ever shows what its layout defines.
 */
package com.velvinor.partner.pelravex.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.pelravex.databinding.PelravexHeaderItemBinding
import com.velvinor.partner.pelravex.model.PelraVexHeaderItem

internal object HeaderItemHolderInit : (AdapterDelegateViewBindingViewHolder<PelraVexHeaderItem, PelravexHeaderItemBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<PelraVexHeaderItem, PelravexHeaderItemBinding>) = Unit
}
