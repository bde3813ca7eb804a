/*
 * Suspends until the tooltip-shown setting emits once, then caches that first value on the view
 * model.
 */
package com.velvinor.partner.shop_inventory

import kotlinx.coroutines.flow.first

internal suspend fun ProductListViewModel.loadTooltipSettings() {
    isFilterBrandsTooltipShown = appSettings.isInventoryFilterBrandsTooltipShown().first()
}
