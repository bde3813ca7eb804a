/*
 * Builds the six adapter delegates of the inventory grid with adapterDelegateViewBinding, each
 * from a binding creator, a matcher, an inflater provider and a holder initializer. The underscore
 * type argument lets Kotlin infer each binding class from its creator. Text, stock-your-shop and
 * placeholder rows take no callbacks. The add-product initializer wraps a no-argument click
 * callback, and the pending and stock product initializers each wrap an edit callback that takes a
 * String.
 */
package com.velvinor.partner.shop_inventory.delegate

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.velvinor.partner.shop_inventory.model.ManageInventoryAddProductItem
import com.velvinor.partner.shop_inventory.model.ManageInventoryItem
import com.velvinor.partner.shop_inventory.model.ManageInventoryPendingProductItem
import com.velvinor.partner.shop_inventory.model.ManageInventoryProductPlaceholderItem
import com.velvinor.partner.shop_inventory.model.ManageInventoryStockProductItem
import com.velvinor.partner.shop_inventory.model.ManageInventoryStockYourShopItem
import com.velvinor.partner.shop_inventory.model.ManageInventoryTextItem

/** One list delegate for each kind of inventory-grid row, built from the binding, matcher and binder blocks. */
internal object ManageInventoryItemDelegateFactory {

    /**
     * Stock-your-shop rows have their own creator, matcher and initializer, apart from the plain
     * text rows below.
     */
    fun createStockYourShopTextItemDelegate(): AdapterDelegate<List<ManageInventoryItem>> =
        adapterDelegateViewBinding<ManageInventoryStockYourShopItem, ManageInventoryItem, _>(
            StockYourShopTextItemBindingCreator, StockYourShopTextItemMatcher, StockYourShopTextItemInflater,
            StockYourShopTextItemHolderInitializer
        )

    fun createTextItemDelegate(): AdapterDelegate<List<ManageInventoryItem>> =
        adapterDelegateViewBinding<ManageInventoryTextItem, ManageInventoryItem, _>(
            TextItemBindingCreator, TextItemMatcher, TextItemInflater, TextItemHolderInitializer
        )

    /**
     * The callback goes into AddProductItemHolderInitializer; it takes no argument, so it carries
     * no row data to the caller.
     */
    fun createAddProductItemDelegate(onAddProductClicked: () -> Unit): AdapterDelegate<List<ManageInventoryItem>> =
        adapterDelegateViewBinding<ManageInventoryAddProductItem, ManageInventoryItem, _>(
            AddProductItemBindingCreator, AddProductItemMatcher, AddProductItemInflater,
            AddProductItemHolderInitializer(onAddProductClicked)
        )

    /**
     * Placeholder rows get no callback.
     */
    fun createPlaceHolderItemDelegate(): AdapterDelegate<List<ManageInventoryItem>> =
        adapterDelegateViewBinding<ManageInventoryProductPlaceholderItem, ManageInventoryItem, _>(
            PlaceHolderItemBindingCreator, PlaceHolderItemMatcher, PlaceHolderItemInflater, PlaceHolderItemHolderInitializer
        )

    /**
     * Pending and stock product rows take callbacks of the same (String) -> Unit type, so a caller
     * may pass one handler to both.
     */
    fun createPendingProductItemDelegate(onEditProductClicked: (String) -> Unit): AdapterDelegate<List<ManageInventoryItem>> =
        adapterDelegateViewBinding<ManageInventoryPendingProductItem, ManageInventoryItem, _>(
            PendingProductItemBindingCreator, PendingProductItemMatcher, PendingProductItemInflater,
            PendingProductItemHolderInitializer(onEditProductClicked)
        )

    /**
     * Stock products have their own matcher and initializer, separate from pending ones, though
     * both report edits with a String.
     */
    fun createStockProductItemDelegate(onEditProductClicked: (String) -> Unit): AdapterDelegate<List<ManageInventoryItem>> =
        adapterDelegateViewBinding<ManageInventoryStockProductItem, ManageInventoryItem, _>(
            StockProductItemBindingCreator, StockProductItemMatcher, StockProductItemInflater,
            StockProductItemHolderInitializer(onEditProductClicked)
        )
}
