/*
 * Holds the editable shop inventory list and records pending stock, price and delete edits until
 * they are saved. bindInventory flattens a category-to-variants map into one list: a leading
 * stock-update item, then a category header and that category's product items, with any recorded
 * edits replayed onto the fresh items. remove, setInStock and setPrice change the shared changes
 * list and then republish hasChanges from whether that list is empty. saveChanges logs analytics
 * for every pending change, passes the whole list to the use case, and reports success or a
 * failure type through a flow the caller supplies. All work runs in coroutines launched on
 * viewModelScope.
 */
package com.velvinor.partner.shop_inventory

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.moengage.core.Properties
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.dukaan.Delete
import com.velvinor.partner.domain.dukaan.DukaanProductCategory
import com.velvinor.partner.domain.dukaan.InventoryProductVariant
import com.velvinor.partner.domain.dukaan.InventoryProductVariantChange
import com.velvinor.partner.domain.dukaan.PriceUpdate
import com.velvinor.partner.domain.dukaan.StockUpdate
import com.velvinor.partner.domain.dukaan.usecase.ChangeInventoryProductVariantsUseCase
import com.velvinor.partner.shop_inventory.model.EditInventoryCategoryHeadItem
import com.velvinor.partner.shop_inventory.model.EditInventoryItem
import com.velvinor.partner.shop_inventory.model.EditInventoryProductItem
import com.velvinor.partner.shop_inventory.model.EditInventoryUpdateStockItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class EditInventoryViewModel(
    private val updateInventory: ChangeInventoryProductVariantsUseCase,
    private val analyticsService: AnalyticsService,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Read from saved state under "focus_variant_id"; it marks the matching product item as
     * focused only on the first bind, because bindInventory clears it after emitting.
     */
    private var focusVariantId: String? = savedStateHandle["focus_variant_id"]
    /**
     * Pending edits shared by every method. The setters drop a variant's earlier edit of the same
     * kind before adding a new one, so each variant has at most one PriceUpdate and one
     * StockUpdate. remove replaces all of a variant's edits with a single Delete.
     */
    private val changes = mutableListOf<InventoryProductVariantChange>()

    private val editInventoryStateFlow = MutableStateFlow(emptyList<EditInventoryItem>())
    /**
     * Collected within viewModelScope's context, so the LiveData follows the list held in the
     * state flow.
     */
    val editInventory = editInventoryStateFlow.asLiveData(viewModelScope.coroutineContext)

    private val hasChangesStateFlow = MutableStateFlow(false)
    val hasChanges = hasChangesStateFlow.asLiveData(viewModelScope.coroutineContext)

    /**
     * Current snapshot of the list. setInStock and setPrice change items inside this snapshot in
     * place and do not emit a new list.
     */
    private val inventoryItems: List<EditInventoryItem>
        get() = editInventoryStateFlow.value

    fun bindInventory(
        inventory: Map<DukaanProductCategory, List<InventoryProductVariant>>
    ) {
        viewModelScope.launch {
            editInventoryStateFlow.emit(
                buildList {
                    // The stock-update item always comes first, even when the inventory map is
                    // empty.
                    add(EditInventoryUpdateStockItem)
                    inventory.forEach { (category, products) ->
                        add(EditInventoryCategoryHeadItem(category))
                        // Sorted by name, then by quantity for equal names; two variants named
                        // "Rice" with quantities 5 and 1 appear as 1, then 5.
                        addAll(
                            products
                                .sortedWith(
                                    compareBy(
                                        { product -> product.variant.name },
                                        { product -> product.variant.quantity }
                                    )
                                )
                                .map { product ->
                                    val variantId = product.variant.variantId
                                    // Recorded edits take priority over server values, so
                                    // rebinding after editing keeps what the user entered.
                                    val originPrice = product.price
                                    // Example: origin price 40.0 with a recorded PriceUpdate of
                                    // 45.0 gives price 45.0, while originRoundedPrice stays 40.0,
                                    // so setPrice still compares against the server value.
                                    val changedPrice = changes.filterIsInstance<PriceUpdate>()
                                        .firstOrNull { update ->
                                            update.variant.variant.variantId == variantId
                                        }?.price ?: originPrice

                                    val originInStock = product.inStock
                                    val changedInStock = changes.filterIsInstance<StockUpdate>()
                                        .firstOrNull { update ->
                                            update.variant.variant.variantId == variantId
                                        }?.inStock ?: originInStock

                                    val isFocused = product.variant.variantId == focusVariantId
                                    EditInventoryProductItem(
                                        product = product,
                                        originRoundedPrice = originPrice,
                                        price = changedPrice,
                                        isInStock = changedInStock,
                                        isFocused = isFocused
                                    )
                                }
                        )
                    }
                }
            )

            // Cleared after the first emit so that later rebinds do not focus the same item again.
            focusVariantId = null
        }
    }

    fun remove(
        variant: InventoryProductVariant
    ) {
        viewModelScope.launch {
            val variantId = variant.variant.variantId
            val editInventory = inventoryItems.toMutableList()

            // Nothing is changed, and no Delete is recorded, when the variant is not in the
            // current list.
            val productItem = editInventory.firstOrNull { item ->
                item is EditInventoryProductItem && item.product.variant.variantId == variantId
            } ?: return@launch
            val indexOfProduct = editInventory.indexOf(productItem)
            if (indexOfProduct < 0) return@launch

            editInventory.removeAt(indexOfProduct)

            // Drop the category header once its last product is gone.
            val category = (productItem as EditInventoryProductItem).product.variant.category
            // Example: a category holding a single product counts 0 after that product is removed,
            // so its header is removed too.
            val remainingProducts = editInventory.count { item ->
                item is EditInventoryProductItem && item.product.variant.category == category
            }
            if (remainingProducts == 0) {
                val categoryItem = editInventory.firstOrNull { item ->
                    item is EditInventoryCategoryHeadItem && item.category == category
                }
                if (categoryItem != null) {
                    val indexOfCategory = editInventory.indexOf(categoryItem)
                    if (indexOfCategory >= 0) {
                        editInventory.removeAt(indexOfCategory)
                    }
                }
            }
            // Emits a new list, unlike the setters, so observers receive the shortened list.
            editInventoryStateFlow.emit(editInventory)

            // Earlier price and stock edits for this variant are dropped so that only the Delete
            // is sent on save.
            val updateChanges = changes.filter { it.variant.variant.variantId == variantId }
            changes.removeAll(updateChanges)
            changes.add(Delete(variant))

            updateHasChangesState()
        }
    }

    fun saveChanges(
        saveState: MutableStateFlow<Resource<Unit>>
    ) {
        viewModelScope.launch {
            // Overwritten by every failure branch below before it is emitted.
            var errorType = FailureType.FATAL
            // Analytics are logged for every pending change before the save call, whatever the
            // save's outcome turns out to be.
            changes.forEach { variantChange ->
                val variantId = variantChange.variant.variantId
                when (variantChange) {
                    is Delete -> {
                        analyticsService.firebaseAnalytics.logEvent(
                            "PD_SKU_Removed",
                            Bundle().apply {
                                putString("sku_id", variantId)
                            }
                        )
                        analyticsService.moEngageAnalytics.moEHelper.trackEvent(
                            "PD_SKU_Removed",
                            Properties().apply {
                                addAttribute("sku_id", variantId)
                            }
                        )
                    }

                    is PriceUpdate -> {
                        val price = variantChange.price
                        analyticsService.firebaseAnalytics.logEvent(
                            "PD_SKU_Price_Changed",
                            Bundle().apply {
                                putString("sku_id", variantId)
                                putDouble("price", price)
                            }
                        )
                        analyticsService.moEngageAnalytics.moEHelper.trackEvent(
                            "PD_SKU_Price_Changed",
                            Properties().apply {
                                addAttribute("sku_id", variantId)
                                addAttribute("price", price)
                            }
                        )
                    }

                    is StockUpdate -> {
                        val isInStock = variantChange.inStock
                        analyticsService.firebaseAnalytics.logEvent(
                            "PD_SKU_Stock_Changed",
                            Bundle().apply {
                                putString("sku_id", variantId)
                                putBoolean("stocked", isInStock)
                            }
                        )
                        analyticsService.moEngageAnalytics.moEHelper.trackEvent(
                            "PD_SKU_Stock_Changed",
                            Properties().apply {
                                addAttribute("sku_id", variantId)
                                addAttribute("stocked", isInStock)
                            }
                        )
                    }
                }
            }

            // The result maps each submitted change to its outcome; its keys are used below as the
            // changes that still have to be retried.
            val result = updateInventory(changes)

            val errorResults = result.filterValues { it is Failure }
            when {
                // With no failures, Success is emitted and the failure emit at the end is skipped.
                errorResults.isEmpty() -> {
                    saveState.emit(Success(Unit))
                    return@launch
                }

                // Failure types are ranked: FORBIDDEN wins over FATAL, which wins over anything
                // else. One FORBIDDEN and one FATAL result give FORBIDDEN, and changes stay as
                // they were in both of these branches.
                result.values.filterIsInstance<Failure>().any {
                    it.failureType == FailureType.FORBIDDEN
                } -> {
                    errorType = FailureType.FORBIDDEN
                }

                result.values.filterIsInstance<Failure>().any {
                    it.failureType == FailureType.FATAL
                } -> {
                    errorType = FailureType.FATAL
                }

                else -> {
                    // Keep only the failed changes so they can be retried.
                    changes.clear()
                    changes.addAll(errorResults.keys)
                    updateHasChangesState()
                    errorType = FailureType.RETRY
                }
            }
            // Reached by every failure branch, carrying FORBIDDEN, FATAL or RETRY.
            saveState.emit(Failure(failureType = errorType))
        }
    }

    fun setInStock(
        variant: InventoryProductVariant,
        inStock: Boolean
    ) {
        viewModelScope.launch {
            val variantId = variant.variant.variantId

            inventoryItems
                .filterIsInstance<EditInventoryProductItem>()
                .firstOrNull { it.product.variant.variantId == variantId }
                ?.apply {
                    // The item is updated in place; the old StockUpdate is removed, and a new one
                    // is added only when the value differs from originInStock.
                    isInStock = inStock
                    changes
                        .filterIsInstance<StockUpdate>()
                        .firstOrNull { it.variant.variant.variantId == variantId }
                        ?.let {
                            changes.remove(it)
                        }

                    // Example: origin true, set to false, records StockUpdate(false); setting it
                    // back to true records nothing, so hasChanges turns false if no other edits
                    // remain.
                    if (inStock != originInStock) {
                        changes.add(StockUpdate(variant = variant, inStock = inStock))
                    }

                    updateHasChangesState()
                }
        }
    }

    fun setPrice(
        variant: InventoryProductVariant,
        changedPrice: Double,
    ) {
        viewModelScope.launch {
            val variantId = variant.variant.variantId
            inventoryItems
                .filterIsInstance<EditInventoryProductItem>()
                .firstOrNull { it.product.variant.variantId == variantId }
                ?.apply {
                    // Follows the same replace-or-clear rule as setInStock, but for the price
                    // edit.
                    price = changedPrice
                    changes
                        .filterIsInstance<PriceUpdate>()
                        .firstOrNull { it.variant.variant.variantId == variantId }
                        ?.let {
                            changes.remove(it)
                        }
                    // Exact Double comparison: going from 40.0 to 45.0 records an edit, and going
                    // back to 40.0 removes it again.
                    if (changedPrice != originRoundedPrice) {
                        changes.add(PriceUpdate(variant = variant, price = changedPrice))
                    }
                    updateHasChangesState()
                }
        }
    }

    /**
     * Reads the flag synchronously, without waiting for a LiveData observer.
     */
    internal fun hasOpenChanges(): Boolean = hasChangesStateFlow.value

    /**
     * hasChanges is true exactly when at least one edit is pending.
     */
    private suspend fun updateHasChangesState() {
        hasChangesStateFlow.emit(changes.isNotEmpty())
    }
}
