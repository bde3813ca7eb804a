/*
 * RecyclerView adapter that renders flash sale rows through five adapter delegates: products,
 * loading, empty product list, empty search and error. Callers refill its single mutable list in
 * place and then notify the adapter of the changes.
 */
package com.velvinor.partner.feature_flash_sale.adapter

import com.hannesdorfmann.adapterdelegates4.AbsDelegationAdapter
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.feature_flash_sale.delegate.FlashSaleItemDelegateFactory
import com.velvinor.partner.feature_flash_sale.model.FlashSaleItem
import com.velvinor.partner.feature_flash_sale.model.FlashSaleProductItemModel

internal class FlashSaleItemAdapter(
    productItemClicked: (item: FlashSaleProductItemModel) -> Unit,
    continueShoppingClicked: () -> Unit,
    browseCatalogueClicked: () -> Unit,
    onErrorButtonClicked: (FailureType) -> Unit,
) : AbsDelegationAdapter<List<FlashSaleItem>>() {

    val itemList: MutableList<FlashSaleItem> = mutableListOf()

    init {
        // Sharing one list instance means in-place edits to itemList are seen through items
        // without ever reassigning it.
        this.items = itemList

        delegatesManager
            .addDelegate(
                FlashSaleItemDelegateFactory.createProductItemDelegate(productItemClicked)
            )
            .addDelegate(
                FlashSaleItemDelegateFactory.createFlashSaleLoadingItemDelegate()
            )
            .addDelegate(
                FlashSaleItemDelegateFactory.createFlashSaleProductEmptyItemDelegate(continueShoppingClicked)
            )
            .addDelegate(
                FlashSaleItemDelegateFactory.createFlashSaleSearchEmptyItemDelegate(browseCatalogueClicked)
            )
            .addDelegate(
                FlashSaleItemDelegateFactory.createFlashSaleErrorItemDelegate(onErrorButtonClicked)
            )
    }

    /**
     * Counts from itemList, which is the same instance as items.
     */
    override fun getItemCount(): Int = itemList.size
}
