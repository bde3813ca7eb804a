/*
 * Splits a shop inventory, given as a map from category to product variants, into three sections
 * (pending, in stock and out of stock) and publishes each as LiveData backed by its own StateFlow.
 * bindInventory launches showInventory, which flattens every category's variants, sorts each
 * variant into a section, orders each section by variant name then quantity, and turns it into
 * display items. Each section gets a header, an optional add-product entry and a placeholder
 * whenever the non-header count is odd. Separately, the add-products tooltip flag is read from
 * AppSettings in a coroutine started at construction, and setAddProductsTooltipShown updates both
 * memory and the stored setting.
 */
package com.velvinor.partner.shop_inventory

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.ocd.salesbee.R
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.dukaan.DukaanProductCategory
import com.velvinor.partner.domain.dukaan.InventoryProductVariant
import com.velvinor.partner.shop_inventory.model.ManageInventoryAddProductItem
import com.velvinor.partner.shop_inventory.model.ManageInventoryItem
import com.velvinor.partner.shop_inventory.model.ManageInventoryPendingProductItem
import com.velvinor.partner.shop_inventory.model.ManageInventoryProductPlaceholderItem
import com.velvinor.partner.shop_inventory.model.ManageInventoryStockProductItem
import com.velvinor.partner.shop_inventory.model.ManageInventoryTextItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ManageInventoryViewModel(private val appSettings: AppSettings) : ViewModel() {
    private val pendingProductsStateFlow = MutableStateFlow<List<ManageInventoryItem>>(listOf())
    private val inStockProductsStateFlow: MutableStateFlow<List<ManageInventoryItem>> =
        MutableStateFlow<List<ManageInventoryItem>>(listOf())
    private val outOfStockProductsStateFlow = MutableStateFlow<List<ManageInventoryItem>>(listOf())

    /**
     * Stays null until the coroutine in loadTooltipSettings receives the first value from
     * AppSettings, so anything that reads it before then sees null rather than false.
     */
    var isAddProductsTooltipShown: Boolean? = null

    init {
        loadTooltipSettings()
    }

    private fun loadTooltipSettings() {
        viewModelScope.launch {
            this@ManageInventoryViewModel.isAddProductsTooltipShown =
                appSettings.isInventoryAddProductsTooltipShown().first()
        }
    }

    fun bindInventory(inventory: Map<DukaanProductCategory, List<InventoryProductVariant>>) {
        viewModelScope.launch {
            showInventory(inventory)
        }
    }

    fun setAddProductsTooltipShown() {
        viewModelScope.launch {
            isAddProductsTooltipShown = true
            appSettings.setInventoryAddProductsTooltipShown(true)
        }
    }

    /**
     * Every category must map to a non-null list, because the !! on each value throws as soon as a
     * category holds null.
     */
    private suspend fun showInventory(map: Map<DukaanProductCategory, List<InventoryProductVariant>?>) {
        // Flatten the products of all categories into one list
        val allInventoryVariants: ArrayList<InventoryProductVariant> = arrayListOf()
        val entries = map.entries
        val itemIterator = entries.iterator()
        while (itemIterator.hasNext()) {
            allInventoryVariants.addAll(itemIterator.next().value!!)
        }

        // Clone list to use it later to show products
        var inventoryVariants = ArrayList(allInventoryVariants)

        // Separate lists
        val pendingProductVariants = arrayListOf<InventoryProductVariant>()
        val inStockProductVariants = arrayListOf<InventoryProductVariant>()
        val outOfStockProductVariants = arrayListOf<InventoryProductVariant>()

        for (inventoryVariant in inventoryVariants) {
            when {
                // Price is checked before stock, so a variant priced exactly 0.0 is pending even
                // when inStock is true.
                inventoryVariant.price == 0.0 -> {
                    pendingProductVariants.add(inventoryVariant)
                }
                inventoryVariant.inStock -> {
                    inStockProductVariants.add(inventoryVariant)
                }
                else -> {
                    outOfStockProductVariants.add(inventoryVariant)
                }
            }
        }

        // If there are no items, show the add sign and a few product placeholders
        if (map.isEmpty()) {
            pendingProductsStateFlow.emit(
                listOf(
                    ManageInventoryAddProductItem,
                    ManageInventoryProductPlaceholderItem,
                    ManageInventoryProductPlaceholderItem,
                    ManageInventoryProductPlaceholderItem
                )
            )
            inStockProductsStateFlow.emit(listOf())
            outOfStockProductsStateFlow.emit(listOf())
            return
        }

        val pendingProductsList =
            pendingProductVariants.sortedWith(PRODUCTS_COMPARATOR)
        val pendingItems = mutableListOf<ManageInventoryItem>()
        if (pendingProductsList.count() > 0) {
            pendingItems.add(
                ManageInventoryTextItem(
                    titleRes = R.string.pending_items_title,
                    textRes = R.string.pending_items_summary,
                )
            )
            pendingItems.add(ManageInventoryAddProductItem)
            val pendingProductsItems = ArrayList<ManageInventoryItem>(pendingProductsList.map {
                ManageInventoryPendingProductItem(
                    product = it
                )
            })
            // The non-header items are padded to an even count, with the add entry counted as one.
            // For example, 2 products plus the add entry make 3, so one placeholder brings it to
            // 4, while 3 products plus the add entry make 4 and get no placeholder.
            if ((pendingProductsItems.count() + 1) % 2 != 0) {
                pendingProductsItems.add(ManageInventoryProductPlaceholderItem)
            }

            pendingItems.addAll(pendingProductsItems)
        }
        // Pending items come first, and the add entry is passed down to later sections only while
        // every earlier section is empty. The add entry therefore lands in the first section that
        // has products.
        pendingProductsStateFlow.emit(pendingItems)


// Show products in stock:
        val inStockItems = mapStockProducts(
            inStockProductVariants.sortedWith(PRODUCTS_COMPARATOR),
            true,
            pendingProductVariants.isEmpty()
        )

        inStockProductsStateFlow.emit(inStockItems)


// Show products out of stock:
        val outOfStockItems = mapStockProducts(
            outOfStockProductVariants.sortedWith(PRODUCTS_COMPARATOR),
            false,
            (pendingProductVariants.isEmpty() && inStockProductVariants.isEmpty()),
        )

        // Out-of-stock items get the add entry only when both pending and in-stock are empty,
        // since an empty in-stock list returns no items and drops its add entry.
        outOfStockProductsStateFlow.emit(outOfStockItems)
    }

    fun mapStockProducts(
        stockProductVariants: List<InventoryProductVariant>,
        inStock: Boolean,
        showAddProduct: Boolean
    ): List<ManageInventoryItem> {
        // An empty input yields no header and no add entry, even if showAddProduct is true;
        // showInventory relies on this when it passes the add entry on to the next section.
        if (stockProductVariants.isEmpty()) {
            return listOf()
        }
        val inStockItems = mutableListOf<ManageInventoryItem>()

        inStockItems.add(
            ManageInventoryTextItem(
                titleRes = if (inStock) R.string.items_in_stock_title else R.string.items_out_of_stock_title,
                textRes = if (inStock) R.string.items_in_stock_sub_title else R.string.items_out_of_stock_sub_title,

                )
        )
        if (showAddProduct) {
            inStockItems.add(ManageInventoryAddProductItem)
        }


        val inStockProducts: ArrayList<ManageInventoryItem> =
            ArrayList(stockProductVariants.map {
                ManageInventoryStockProductItem(
                    product = it
                )
            }
            )

        // The same parity rule as for pending items. With the add entry, 4 products give 5 and get
        // a placeholder; without it, 4 products stay at 4.
        if ((inStockProducts.count() + if (showAddProduct) 1 else 0) % 2 != 0) {
            inStockProducts.add(ManageInventoryProductPlaceholderItem)
        }

        inStockItems.addAll(inStockProducts)
        return inStockItems
    }

    /**
     * Each StateFlow starts as an empty list, so an observer first receives an empty section and
     * then the latest emitted list.
     */
    val pendingProducts: LiveData<List<ManageInventoryItem>> =
        pendingProductsStateFlow.asLiveData(context = viewModelScope.coroutineContext)
    val inStockProducts: LiveData<List<ManageInventoryItem>> =
        inStockProductsStateFlow.asLiveData(context = viewModelScope.coroutineContext)

    val outOfStockProducts: LiveData<List<ManageInventoryItem>> =
        outOfStockProductsStateFlow.asLiveData(context = viewModelScope.coroutineContext)

    companion object {
        // Ties on variant name are broken by variant quantity; any variants equal on both keep
        // their input order, because sortedWith is stable.
        val PRODUCTS_COMPARATOR = compareBy<InventoryProductVariant>({ it.variant.name }, { it.variant.quantity })
    }
}
