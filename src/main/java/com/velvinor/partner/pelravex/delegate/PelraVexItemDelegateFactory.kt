/*
 * Builds the PelraVex list's four adapter delegates by passing prebuilt parts to AdapterDelegates'
 * adapterDelegateViewBinding in its argument order. That order is a view-binding factory, a
 * matcher that decides whether the item at a position belongs to the delegate, a LayoutInflater
 * provider, and the block run on each new view holder. None of the four takes a callback, and each
 * call returns a new delegate over List<PelraVexItem>.
 */
package com.velvinor.partner.pelravex.delegate

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.velvinor.partner.pelravex.databinding.PelravexHeaderItemBinding
import com.velvinor.partner.pelravex.databinding.PelravexInformationItemBinding
import com.velvinor.partner.pelravex.databinding.PelravexStepItemBinding
import com.velvinor.partner.pelravex.databinding.PelravexSummaryItemBinding
import com.velvinor.partner.pelravex.model.PelraVexHeaderItem
import com.velvinor.partner.pelravex.model.PelraVexInformationItem
import com.velvinor.partner.pelravex.model.PelraVexItem
import com.velvinor.partner.pelravex.model.PelraVexStepItem
import com.velvinor.partner.pelravex.model.PelraVexSummaryItem

/** Delegates of the PelraVex details list, each joined from its matcher, inflaters and binder. */
internal object PelraVexItemDelegateFactory {

    /**
     * The type arguments give the holder a PelraVexSummaryItem and a PelravexSummaryItemBinding,
     * so the factory and the init block must fit that pair.
     */
    fun createPelraVexSummaryItemDelegate(): AdapterDelegate<List<PelraVexItem>> =
        adapterDelegateViewBinding<PelraVexSummaryItem, PelraVexItem, PelravexSummaryItemBinding>(
            SummaryItemBindingFactory, SummaryItemMatcher, SummaryItemLayoutInflater, SummaryItemHolderInit
        )

    /**
     * Information rows: the holder sees a PelraVexInformationItem with a
     * PelravexInformationItemBinding.
     */
    fun createPelraVexInformationItemDelegate(): AdapterDelegate<List<PelraVexItem>> =
        adapterDelegateViewBinding<PelraVexInformationItem, PelraVexItem, PelravexInformationItemBinding>(
            InformationItemBindingFactory, InformationItemMatcher, InformationItemLayoutInflater, InformationItemHolderInit
        )

    fun createPelraVexHeaderItemDelegate(): AdapterDelegate<List<PelraVexItem>> =
        adapterDelegateViewBinding<PelraVexHeaderItem, PelraVexItem, PelravexHeaderItemBinding>(
            HeaderItemBindingFactory, HeaderItemMatcher, HeaderItemLayoutInflater, HeaderItemHolderInit
        )

    /**
     * Step rows: the holder sees a PelraVexStepItem with a PelravexStepItemBinding.
     */
    fun createPelraVexStepItemDelegate(): AdapterDelegate<List<PelraVexItem>> =
        adapterDelegateViewBinding<PelraVexStepItem, PelraVexItem, PelravexStepItemBinding>(
            StepItemBindingFactory, StepItemMatcher, StepItemLayoutInflater, StepItemHolderInit
        )
}
