package com.velvinor.partner.shop_inventory

import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import com.velvinor.partner.domain.dukaan.DukaanProductCategory
import com.velvinor.partner.shop_inventory.databinding.ProductListBrandsChipBinding
import com.velvinor.partner.shop_inventory.ui.BrandChipClickListener
import com.velvinor.partner.shop_inventory.ui.BrandChipsUpdateRunnable
import com.velvinor.partner.tooltip_ui.TooltipBox
import java.lang.ref.WeakReference

class ProductListFragmentBrandsObserver(
    private val fragment: ProductListFragment,
) : Observer<Pair<DukaanProductCategory, Map<String, Int>>> {

    override fun onChanged(data: Pair<DukaanProductCategory, Map<String, Int>>) {
        val (category, brandsForCategory) = data.first to data.second

        // This check must run before currentCategory is updated below, or the scroll would never
        // reset.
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
                    // The chips are removed as one block starting at the first chip's index, so
                    // they must sit together as children in map order.
                    brandsChips.removeViews(brandsChips.indexOfChild(chips.first()), chips.size)
                } else {
                    brandsChips.removeView(chips.first())
                }
            }
            brandsChips.brandChips.clear()
        }
        // Chips are built only when none exist, so the same category emitted again keeps its chips
        // and their state. The posted runnable below refreshes them.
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
        // The update is posted so it runs after the chips just added have been laid out.
        fragment.binding.brandsChips.post(
            BrandChipsUpdateRunnable(fragment.binding.brandsChips, brandsForCategory)
        )
        fragment.binding.brandsChips.setOnAllClicked(BindBrandsAllClicked(fragment))
        fragment.binding.brandsChips.setOnSingleBrandSelected(BindBrandsSingleSelected(fragment))
        fragment.binding.brandsChips.setOnOpenFilterClicked(
            BindBrandsOpenFilter(fragment, brandsForCategory)
        )
        fragment.binding.brandsChips.setOnBrandsSelectionStateChanged(BindBrandsSelectionStateChanged(fragment))

        // The tooltip shows only when there are selectable brands and the flag is exactly false.
        if (fragment.viewModel.hasSelectableBrands() && fragment.viewModel.isFilterBrandsTooltipShown == false) {
            // Any earlier tooltip is hidden before filterBrandsTooltip is replaced.
            fragment.hideTooltip()
            val anchorBoundingView = fragment.binding.rootView
            val anchorView = fragment.binding.brandsChips.filterChip
            fragment.filterBrandsTooltip = TooltipBox.Builder(
                fragment.viewLifecycleOwner,
                fragment.requireActivity(),
                fragment.requireActivity().window
            ).apply {
                getAnchorView = { anchorView }
                // The bounding view is held weakly, so the bounds finder does not keep the root
                // view alive.
                getAnchorParentBounds = createViewBoundsFinder(WeakReference(anchorBoundingView))
                setMessage(R.string.filter_by_brand_popup_text)
                setSide(TooltipBox.Side.BOTTOM)
                onTooltipDismissed(ShowOrHideFilterBrandsTooltipDismissed(fragment))
            }.show()
        } else {
            fragment.hideTooltip()
        }
    }
}
