/*
 * Builds the AdapterDelegates that draw challan lists and the bilty image strip of one challan.
 * Each method passes adapterDelegateViewBinding four parts: a binding factory, a matcher that
 * decides for each position whether the item belongs to this delegate, a provider of the
 * LayoutInflater taken from the parent, and a block that runs once for each new view holder. Four
 * methods serve lists of ChallanItem and one serves lists of BiltyImageItem, so their delegates
 * belong in different adapters.
 */
package com.velvinor.partner.feature_order.delegate

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.error.databinding.ErrorLayoutBinding
import com.velvinor.partner.feature_order.databinding.BiltyImageItemBinding
import com.velvinor.partner.feature_order.databinding.ChallanItemBinding
import com.velvinor.partner.feature_order.databinding.ChallanPackageItemBinding
import com.velvinor.partner.feature_order.databinding.LoadingItemViewBinding
import com.velvinor.partner.feature_order.model.ChallanDetailsItem
import com.velvinor.partner.feature_order.model.ChallanErrorItem
import com.velvinor.partner.feature_order.model.ChallanItem
import com.velvinor.partner.feature_order.model.ChallanLoadingItem
import com.velvinor.partner.feature_order.model.ChallanPackageItem

/** Delegates of the challans list and of a challan's bilty image strip. */
object ChallanItemsDelegateFactory {

    /**
     * The block is built once here and reused for every view holder this delegate creates, so any
     * state it keeps is shared by all rows. The matcher should accept only ChallanDetailsItem,
     * since the holder treats its item as that type.
     */
    fun createChallanItemDelegate(onBiltyImageClicked: (String) -> Unit): AdapterDelegate<List<ChallanItem>> =
        adapterDelegateViewBinding<ChallanDetailsItem, ChallanItem, ChallanItemBinding>(
            ChallanItemBindingInflater, ChallanItemMatcher, ChallanItemInflaterProvider,
            ChallanItemDelegateBlock(onBiltyImageClicked)
        )

    /**
     * This callback takes a non-null FailureType, unlike the nullable one of the orders error
     * delegate.
     */
    fun createChallanErrorItemDelegate(onErrorButtonClicked: (FailureType) -> Unit): AdapterDelegate<List<ChallanItem>> =
        adapterDelegateViewBinding<ChallanErrorItem, ChallanItem, ErrorLayoutBinding>(
            ChallanErrorItemBindingInflater, ChallanErrorItemMatcher, ChallanErrorItemInflaterProvider,
            ChallanErrorItemDelegateBlock(onErrorButtonClicked)
        )

    /**
     * ChallanPackageItemDelegateBlock is passed as it stands, not constructed, so every delegate
     * made by this method shares one block.
     */
    fun createChallanPackageItemDelegate(): AdapterDelegate<List<ChallanItem>> =
        adapterDelegateViewBinding<ChallanPackageItem, ChallanItem, ChallanPackageItemBinding>(
            ChallanPackageItemBindingInflater, ChallanPackageItemMatcher, ChallanPackageItemInflaterProvider,
            ChallanPackageItemDelegateBlock
        )

    fun createLoadingChallansItemDelegate(): AdapterDelegate<List<ChallanItem>> =
        adapterDelegateViewBinding<ChallanLoadingItem, ChallanItem, LoadingItemViewBinding>(
            LoadingChallansItemBindingInflater, LoadingChallansItemMatcher, LoadingChallansItemInflaterProvider,
            LoadingChallansItemDelegateBlock
        )

    fun createBiltyImageItemDelegate(onBiltyImageClicked: (String) -> Unit): AdapterDelegate<List<BiltyImageItem>> =
        adapterDelegateViewBinding<BiltyImageItem, BiltyImageItem, BiltyImageItemBinding>(
            BiltyImageItemBindingInflater, BiltyImageItemMatcher, BiltyImageItemInflaterProvider,
            BiltyImageItemDelegateBlock(onBiltyImageClicked)
        )
}
