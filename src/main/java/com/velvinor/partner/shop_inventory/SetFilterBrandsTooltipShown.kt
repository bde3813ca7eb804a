/*
 * Marks the filter-brands tooltip as seen, both in memory and in the persisted app settings.
 */
package com.velvinor.partner.shop_inventory

internal suspend fun ProductListViewModel.setFilterBrandsTooltipShown() {
    isFilterBrandsTooltipShown = true
    appSettings.setInventoryFilterBrandsTooltipShown(true)
}
