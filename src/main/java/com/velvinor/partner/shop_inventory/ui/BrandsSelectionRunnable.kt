/*
 * Applies a brand-to-selected map to matching chips in group.brandChips, skipping brands that have
 * no chip, then refreshes the group's selection states.
 */
package com.velvinor.partner.shop_inventory.ui

internal class BrandsSelectionRunnable(
    private val group: BrandChipsGroup,
    private val brands: Map<String, Boolean>
    ): Runnable {

    override fun run() {
        brands.forEach { (brand, isSelected) ->
            group.brandChips[brand]?.isSelected = isSelected
        }
        group.updateSelectionStates()
    }
}
