/*
 * Rebuilds the brand filter chips when the category changes and reapplies brand selection on every
 * emission. Chips are kept in brandsChips.brandChips, keyed by brand name, and are inflated
 * directly into the chip group. Their selection is applied afterwards by a posted
 * BrandsSelectionRunnable. The fragment then rebinds the brands and decides whether to show the
 * filter tooltip.
 */
package com.velvinor.partner.shop_inventory

import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import com.velvinor.partner.domain.dukaan.DukaanProductCategory
import com.velvinor.partner.shop_inventory.databinding.ProductListBrandsChipBinding
import com.velvinor.partner.shop_inventory.ui.BrandChipClickListener
import com.velvinor.partner.shop_inventory.ui.BrandsSelectionRunnable

class ProductListFragmentBrandsObserver(
    private val fragment: ProductListFragment,
) : Observer<Pair<DukaanProductCategory, Map<String, Boolean>>> {

    override fun onChanged(data: Pair<DukaanProductCategory, Map<String, Boolean>>) {
        val (category, brandsForCategory) = data.first to data.second

        // This check runs before currentCategory is reassigned below. After that the two would
        // always match and the scroll would never reset.
        if (fragment.binding.brandsChips.currentCategory != category) {
            fragment.binding.brandsContainer.scrollX = 0
        }

        val brandsChips = fragment.binding.brandsChips
        // A new category drops the chips of the previous one
        if (category != brandsChips.currentCategory) {
            brandsChips.currentCategory = category
            if (brandsChips.brandChips.isNotEmpty()) {
                val chips = brandsChips.brandChips.values
                if (chips.size > 1) {
                    // Assumes the chips sit next to each other starting at the first chip's index.
                    // For example, three chips starting at child 2 remove children 2 to 4.
                    brandsChips.removeViews(brandsChips.indexOfChild(chips.first()), chips.size)
                } else {
                    brandsChips.removeView(chips.first())
                }
            }
            brandsChips.brandChips.clear()
        }
        // Chips are built only when none exist, so re-emitting the same category keeps the current
        // chips. The map's Boolean values are ignored here.
        if (brandsChips.brandChips.isEmpty() && brandsForCategory.isNotEmpty()) {
            brandsChips.brandChips.putAll(
                brandsForCategory.mapValues { (brand, _) ->
                    val chipBinding = ProductListBrandsChipBinding.inflate(brandsChips.inflater, brandsChips, true)
                    chipBinding.root.text = brand
                    chipBinding.root.setOnClickListener(BrandChipClickListener(chipBinding, brandsChips, brand))
                    chipBinding.root
                }
            )
        }
        // Posted so that selection is applied on a later pass of the UI thread, after the chips
        // above are in place.
        fragment.binding.brandsChips.post(
            BrandsSelectionRunnable(fragment.binding.brandsChips, brandsForCategory)
        )
        fragment.bindBrands(brandsForCategory)

        fragment.showOrHideFilterBrandsTooltipIfNeeded(
            fragment.viewModel.hasSelectableBrands() && fragment.viewModel.isFilterBrandsTooltipShown == false
        )
    }
}
