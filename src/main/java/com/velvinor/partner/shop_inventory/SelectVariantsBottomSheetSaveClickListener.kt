/*
 * Saves the choices made in the variants sheet. It logs a save event to two analytics services
 * with the first variant's product id and name. It then splits the rows into selected variants,
 * each paired with a price, and unselected variants. Each non-empty group goes to the view model,
 * and the sheet is closed.
 */
package com.velvinor.partner.shop_inventory

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import com.moengage.core.Properties
import kotlinx.coroutines.launch

internal class SelectVariantsBottomSheetSaveClickListener(
    private val sheet: SelectVariantsBottomSheet
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val variantItems = sheet.adapter.items
        // first() throws on an empty list, so this needs at least one row. Every row is treated as
        // belonging to the first row's product.
        val initial = variantItems.first().variant

        val analyticsService = sheet.analyticsService
        analyticsService.firebaseAnalytics.logEvent(
            "PD_Save_Continue",
            Bundle().apply {
                putString("item_id", initial.productId)
                putString("item_name", initial.name)
            }
        )
        analyticsService.moEngageAnalytics.moEHelper.trackEvent(
            "PD_Save_Continue",
            Properties()
                .addAttribute("item_id", initial.productId)
                .addAttribute("item_name", initial.name)
        )

        val productId = variantItems.first().variant.productId
        val selectedCurrentVariants = variantItems
            .filter { it.isSelected }
            .map {
                // A missing current price is sent as 0.0.
                it.variant to (it.currentPrice ?: 0.0)
            }
        val deselectedInitialVariants = variantItems
            .filter { !it.isSelected }
            .map {
                it.variant
            }

        if (selectedCurrentVariants.isNotEmpty()) {
            sheet.viewModel.addSelectedVariants(variants = selectedCurrentVariants, productId = productId)
        }
        if (deselectedInitialVariants.isNotEmpty()) {
            // Removal runs in the view model's coroutine scope, so it is not tied to the sheet
            // dismissed below. Adding is called directly.
            sheet.viewModel.viewModelScope.launch {
                sheet.viewModel.removeSelectedVariants(variants = deselectedInitialVariants, productId = productId)
            }
        }

        sheet.dismissAllowingStateLoss()
    }
}
