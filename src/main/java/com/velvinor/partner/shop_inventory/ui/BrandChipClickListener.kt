/*
 * Toggles one brand chip on tap and forwards the change to its BrandChipsGroup callbacks.
 */
package com.velvinor.partner.shop_inventory.ui

import android.view.View
import com.velvinor.partner.shop_inventory.databinding.ProductListBrandsChipBinding

internal class BrandChipClickListener(
    private val binding: ProductListBrandsChipBinding,
    private val group: BrandChipsGroup,
    private val brand: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        binding.rootView.isSelected = !binding.rootView.isSelected
        // Reads the flag after the toggle, so the callback gets the new state paired with this
        // chip's brand.
        group.onSingleBrandSelected.invoke(binding.rootView.isSelected, brand)
        val brands = group.collectAllBrands()
        group.onBrandsSelectionStateChanged.invoke(brands)
        group.updateSelectionStates()
    }
}
