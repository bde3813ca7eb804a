/*
 * Each factory method pairs one FlashSaleItem subtype with its binding inflater, matcher, parent
 * inflater and holder binder. It returns a delegate for an adapter over List<FlashSaleItem>. The
 * matcher decides which rows a delegate claims, so every subtype needs its delegate registered
 * with the adapter. Otherwise no delegate claims its rows. Click callbacks are handed to the
 * binders when a delegate is created, and the binding type is inferred from the inflater wherever
 * "_" is given.
 */
package com.velvinor.partner.feature_flash_sale.delegate

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.error.databinding.ErrorLayoutBinding
import com.velvinor.partner.feature_flash_sale.model.FlashSaleEmptyItem
import com.velvinor.partner.feature_flash_sale.model.FlashSaleErrorItem
import com.velvinor.partner.feature_flash_sale.model.FlashSaleItem
import com.velvinor.partner.feature_flash_sale.model.FlashSaleLoadingItem
import com.velvinor.partner.feature_flash_sale.model.FlashSaleProductItemModel
import com.velvinor.partner.feature_flash_sale.model.FlashSaleSearchEmptyItem

/** One list delegate for each kind of flash-sale row, built from the binding, matcher and binder blocks. */
internal object FlashSaleItemDelegateFactory {

    /**
     * The binder captures productItemClicked, so every product row calls the same callback and
     * passes its own FlashSaleProductItemModel.
     */
    fun createProductItemDelegate(
        productItemClicked: (FlashSaleProductItemModel) -> Unit
    ): AdapterDelegate<List<FlashSaleItem>> =
        adapterDelegateViewBinding<FlashSaleProductItemModel, FlashSaleItem, _>(
            FlashSaleProductBindingInflater, FlashSaleProductItemPredicate, FlashSaleProductParentInflater,
            FlashSaleProductHolderBinder(productItemClicked)
        )

    /**
     * Needs no callback, and its binder is a shared object rather than a new instance.
     */
    fun createFlashSaleLoadingItemDelegate(): AdapterDelegate<List<FlashSaleItem>> =
        adapterDelegateViewBinding<FlashSaleLoadingItem, FlashSaleItem, _>(
            FlashSaleLoadingBindingInflater, FlashSaleLoadingItemPredicate, FlashSaleLoadingParentInflater,
            FlashSaleLoadingHolderBinder
        )

    /**
     * The row shown for an empty product list, with continueShoppingClicked passed into its
     * binder.
     */
    fun createFlashSaleProductEmptyItemDelegate(
        continueShoppingClicked: () -> Unit
    ): AdapterDelegate<List<FlashSaleItem>> =
        adapterDelegateViewBinding<FlashSaleEmptyItem, FlashSaleItem, _>(
            FlashSaleProductEmptyBindingInflater, FlashSaleProductEmptyItemPredicate, FlashSaleProductEmptyParentInflater,
            FlashSaleProductEmptyHolderBinder(continueShoppingClicked)
        )

    /**
     * The empty-search row is a separate item type from the empty-list row, so each gets its own
     * layout and callback.
     */
    fun createFlashSaleSearchEmptyItemDelegate(
        browseCatalogueClicked: () -> Unit
    ): AdapterDelegate<List<FlashSaleItem>> =
        adapterDelegateViewBinding<FlashSaleSearchEmptyItem, FlashSaleItem, _>(
            FlashSaleSearchEmptyBindingInflater, FlashSaleSearchEmptyItemPredicate, FlashSaleSearchEmptyParentInflater,
            FlashSaleSearchEmptyHolderBinder(browseCatalogueClicked)
        )

    /**
     * Names ErrorLayoutBinding explicitly instead of inferring it, and its callback receives a
     * FailureType.
     */
    fun createFlashSaleErrorItemDelegate(
        onErrorButtonClicked: (FailureType) -> Unit
    ): AdapterDelegate<List<FlashSaleItem>> =
        adapterDelegateViewBinding<FlashSaleErrorItem, FlashSaleItem, ErrorLayoutBinding>(
            FlashSaleErrorBindingInflater, FlashSaleErrorItemPredicate, FlashSaleErrorParentInflater,
            FlashSaleErrorHolderBinder(onErrorButtonClicked)
        )
}
