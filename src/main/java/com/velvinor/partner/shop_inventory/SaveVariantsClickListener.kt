/*
 * Turns the user's choices on the variant screen into pending inventory changes on the view model.
 * It then starts the update and shows its progress through InventoryUpdateObserver. Variants
 * already in inventory produce stock and price updates. Variants not yet in inventory are recorded
 * as additions only when they are ticked.
 */
package com.velvinor.partner.shop_inventory

import android.view.View
import com.velvinor.partner.domain.dukaan.PriceUpdate
import com.velvinor.partner.domain.dukaan.StockUpdate
import com.velvinor.partner.shop_inventory.databinding.ProductAvailabilityCheckSelectVariantsScreenBinding
import com.velvinor.partner.shop_inventory.model.VariantInInventory
import com.velvinor.partner.shop_inventory.model.VariantNotInInventory

internal class SaveVariantsClickListener(
    private val binding: ProductAvailabilityCheckSelectVariantsScreenBinding,
    private val sheet: ProductAvailabilityCheckBottomSheet
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Disabled at once so a second tap can't queue the same updates again.
        binding.addButton.isEnabled = false
        val viewModel = sheet.viewModel
        sheet.adapter.items.forEach { item ->
            when (item) {
                is VariantInInventory -> {
                    if (item.newInStockValue) {
                        // The analytics event fires for every ticked variant, even one whose stock
                        // flag has not changed.
                        viewModel.analyticsService.onProductRequestStockToInventory(
                            item.inventoryVariant.productId,
                            item.inventoryVariant.variant.name,
                            item.inventoryVariant.variantId,
                            item.inventoryVariant.variant.quantity,
                            item.inventoryVariant.price
                        )
                    }
                    if (item.inventoryVariant.inStock != item.newInStockValue) {
                        viewModel.inventoryUpdates += StockUpdate(
                            item.inventoryVariant,
                            item.newInStockValue
                        )
                    }
                    // A cleared price counts as 0.0. For example, an old price of 10.0 with
                    // newPriceValue null queues PriceUpdate(variant, 0.0), and 10.0 to 12.5 queues
                    // PriceUpdate(variant, 12.5).
                    if (item.newPriceValue != item.inventoryVariant.price) {
                        viewModel.inventoryUpdates += PriceUpdate(
                            item.inventoryVariant,
                            item.newPriceValue ?: 0.0
                        )
                    }
                }
                is VariantNotInInventory -> {
                    val price = item.newPriceValue ?: 0.0
                    if (item.newInStockValue) {
                        viewModel.analyticsService.onProductRequestStockToInventory(
                            item.variant.productId,
                            item.variant.name,
                            item.variant.variantId,
                            item.variant.quantity,
                            price
                        )
                        // The map is keyed by variant, so a repeated variant keeps only the last
                        // price written.
                        viewModel.addedProducts[item.variant] = price
                    }
                }
            }
        }
        // Runs only after the loop, so the update sees every change queued above.
        viewModel.startInventoryUpdate()
        // Bound to viewLifecycleOwner, so this observer stops receiving states once the sheet's
        // view is destroyed.
        sheet.viewModel.inventoryState.observe(
            sheet.viewLifecycleOwner,
            InventoryUpdateObserver(sheet)
        )
    }
}
