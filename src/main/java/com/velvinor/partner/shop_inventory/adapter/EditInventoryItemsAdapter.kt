/*
 * Delegation adapter for a mixed list of edit-inventory rows: a help text row, category headers
 * and product rows. Each row class is matched to its own view-binding delegate. Only the product
 * rows receive the callbacks for stock toggles, price changes and removal. Callers change the
 * shown rows by editing itemList, which is the same list the base class reads as items.
 */
package com.velvinor.partner.shop_inventory.adapter

import com.hannesdorfmann.adapterdelegates4.AbsDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.velvinor.partner.domain.dukaan.InventoryProductVariant
import com.velvinor.partner.shop_inventory.delegate.CategoryHeadItemViewHolderBinder
import com.velvinor.partner.shop_inventory.delegate.CategoryHeadItemMatcher
import com.velvinor.partner.shop_inventory.delegate.CategoryHeadItemBindingCreator
import com.velvinor.partner.shop_inventory.delegate.CategoryHeadLayoutInflater
import com.velvinor.partner.shop_inventory.delegate.ProductItemViewHolderBinder
import com.velvinor.partner.shop_inventory.delegate.ProductItemMatcher
import com.velvinor.partner.shop_inventory.delegate.ProductItemBindingCreator
import com.velvinor.partner.shop_inventory.delegate.ProductItemLayoutInflater
import com.velvinor.partner.shop_inventory.delegate.UpdateInventoryTextViewHolderBinder
import com.velvinor.partner.shop_inventory.delegate.UpdateInventoryTextItemMatcher
import com.velvinor.partner.shop_inventory.delegate.UpdateInventoryTextBindingCreator
import com.velvinor.partner.shop_inventory.delegate.UpdateInventoryTextLayoutInflater
import com.velvinor.partner.shop_inventory.model.EditInventoryCategoryHeadItem
import com.velvinor.partner.shop_inventory.model.EditInventoryItem
import com.velvinor.partner.shop_inventory.model.EditInventoryProductItem
import com.velvinor.partner.shop_inventory.model.EditInventoryUpdateStockItem

internal class EditInventoryItemsAdapter(
    onChangeInStockClicked: (InventoryProductVariant, Boolean) -> Unit,
    onPriceChange: (InventoryProductVariant, Double) -> Unit,
    onRemoveClicked: (InventoryProductVariant) -> Unit
) : AbsDelegationAdapter<List<EditInventoryItem>>() {

    /**
     * Backing list shared with the base class's items, starting empty, so no rows show until a
     * caller adds to it.
     */
    val itemList: MutableList<EditInventoryItem> = mutableListOf()

    init {
        items = itemList
        // view type 0: update inventory help text
        delegatesManager.addDelegate(
            0,
            false,
            adapterDelegateViewBinding<EditInventoryUpdateStockItem, EditInventoryItem, _>(
                UpdateInventoryTextBindingCreator,
                UpdateInventoryTextItemMatcher,
                UpdateInventoryTextLayoutInflater,
                UpdateInventoryTextViewHolderBinder
            )
        )
        // View types are fixed numbers: 0 for help text, 2 for headers and 1 for products. Passing
        // false means that registering a second delegate under an existing number throws instead
        // of replacing it.
        delegatesManager.addDelegate(
            2,
            false,
            adapterDelegateViewBinding<EditInventoryCategoryHeadItem, EditInventoryItem, _>(
                CategoryHeadItemBindingCreator,
                CategoryHeadItemMatcher,
                CategoryHeadLayoutInflater,
                CategoryHeadItemViewHolderBinder
            )
        )
        // Product rows get a binder instance built with the callbacks, while the other row types
        // use binders that take no arguments.
        delegatesManager.addDelegate(
            1,
            false,
            adapterDelegateViewBinding<EditInventoryProductItem, EditInventoryItem, _>(
                ProductItemBindingCreator,
                ProductItemMatcher,
                ProductItemLayoutInflater,
                ProductItemViewHolderBinder(
                    onRemoveClicked = onRemoveClicked,
                    onChangeInStockClicked = onChangeInStockClicked,
                    onPriceChange = onPriceChange
                )
            )
        )
    }

    /**
     * Counts itemList directly, which is the same object as items, so the count is zero before any
     * rows are added.
     */
    override fun getItemCount(): Int {
        return itemList.size
    }
}
