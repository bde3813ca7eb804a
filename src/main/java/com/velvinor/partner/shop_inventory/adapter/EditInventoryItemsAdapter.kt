package com.velvinor.partner.shop_inventory.adapter

import com.hannesdorfmann.adapterdelegates4.AbsDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate
import com.velvinor.partner.domain.dukaan.InventoryProductVariant
import com.velvinor.partner.shop_inventory.delegate.CategoryHeadItemBinder
import com.velvinor.partner.shop_inventory.delegate.CategoryHeadItemFilter
import com.velvinor.partner.shop_inventory.delegate.CategoryHeadItemInflater
import com.velvinor.partner.shop_inventory.delegate.CategoryHeadItemViewBinding
import com.velvinor.partner.shop_inventory.delegate.ProductItemBinder
import com.velvinor.partner.shop_inventory.delegate.ProductItemFilter
import com.velvinor.partner.shop_inventory.delegate.ProductItemInflater
import com.velvinor.partner.shop_inventory.delegate.ProductItemViewBinding
import com.velvinor.partner.shop_inventory.delegate.UpdateInventoryTextItemBinder
import com.velvinor.partner.shop_inventory.delegate.UpdateInventoryTextItemFilter
import com.velvinor.partner.shop_inventory.delegate.UpdateInventoryTextItemInflater
import com.velvinor.partner.shop_inventory.delegate.UpdateInventoryTextItemViewBinding
import com.velvinor.partner.shop_inventory.model.EditInventoryItem

/**
 * The three callbacks reach only the product variant rows; the help text and category head rows
 * take none.
 */
internal class EditInventoryItemsAdapter(
    onChangeInStockClicked: (InventoryProductVariant, Boolean) -> Unit,
    onPriceChange: (InventoryProductVariant, Double) -> Unit,
    onRemoveClicked: (InventoryProductVariant) -> Unit
) : AbsDelegationAdapter<List<EditInventoryItem>>() {

    val itemList: MutableList<EditInventoryItem> = mutableListOf()

    init {
        // items is the same list object as itemList, so changes to itemList change what the
        // adapter binds.
        items = itemList
        // view type 0: update inventory help text
        delegatesManager.addDelegate(
            0,
            false,
            DslViewBindingListAdapterDelegate(
                UpdateInventoryTextItemFilter,
                UpdateInventoryTextItemInflater,
                UpdateInventoryTextItemBinder,
                UpdateInventoryTextItemViewBinding
            )
        )
        // view type 2: category head
        delegatesManager.addDelegate(
            2,
            false,
            DslViewBindingListAdapterDelegate(
                CategoryHeadItemFilter,
                CategoryHeadItemInflater,
                CategoryHeadItemBinder,
                CategoryHeadItemViewBinding
            )
        )
        // view type 1: product variant
        delegatesManager.addDelegate(
            1,
            false,
            DslViewBindingListAdapterDelegate(
                ProductItemFilter,
                ProductItemInflater,
                ProductItemBinder(
                    onRemoveClicked = onRemoveClicked,
                    onChangeInStockClicked = onChangeInStockClicked,
                    onPriceChange = onPriceChange
                ),
                ProductItemViewBinding
            )
        )
    }

    /**
     * Counts itemList, the list assigned to items, so the count and the bound items stay in step.
     */
    override fun getItemCount(): Int {
        return itemList.size
    }
}
