/*
 * Holder setup for information rows that registers nothing. With no bind block, item data never
 * reaches the view, so every information row shows its layout's fixed content.
 */
package com.velvinor.partner.pelravex.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.pelravex.databinding.PelravexInformationItemBinding
import com.velvinor.partner.pelravex.model.PelraVexInformationItem

internal object InformationItemHolderInit : (AdapterDelegateViewBindingViewHolder<PelraVexInformationItem, PelravexInformationItemBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<PelraVexInformationItem, PelravexInformationItemBinding>) = Unit
}
