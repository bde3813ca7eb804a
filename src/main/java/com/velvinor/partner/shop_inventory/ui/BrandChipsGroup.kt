/*
 * Single-line, multi-select chip group that holds a brands filter chip and an "all" chip, plus
 * brand chips kept in brandChips under string keys. Clicks on the two fixed chips only call the
 * replaceable lambdas. Callers change chip selection and then call updateSelectionStates, which
 * reads every brand chip's selected flag and sets the look of the two fixed chips from it.
 */
package com.velvinor.partner.shop_inventory.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.children
import androidx.core.view.isVisible

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.ocd.salesbee.R
import com.velvinor.partner.domain.dukaan.DukaanProductCategory
import com.velvinor.partner.shop_inventory.databinding.ProductListAllBrandsChipBinding
import com.velvinor.partner.shop_inventory.databinding.ProductListSelectBrandsChipBinding

class BrandChipsGroup(
    context: Context,
    attrs: AttributeSet?
) : ChipGroup(context, attrs, 0) {

    internal val inflater = LayoutInflater.from(context)

    internal val brandChips = mutableMapOf<String, Chip>()

    /**
     * The chip is inflated without being attached and is then added explicitly, so it is the first
     * child and the all chip is the second.
     */
    private val brandsFilterChipBinding: ProductListSelectBrandsChipBinding =
        inflater.inflate(R.layout.product_list_select_brands_chip, this, false)
            .also(::addView)
            .let(ProductListSelectBrandsChipBinding::bind)

    private val allChipBinding: ProductListAllBrandsChipBinding =
        inflater.inflate(R.layout.product_list_all_brands_chip, this, false)
            .also(::addView)
            .let(ProductListAllBrandsChipBinding::bind)

    internal val filterChip: View get() = brandsFilterChipBinding.chip
    internal var currentCategory: DukaanProductCategory? = null

    internal var onOpenFilterClicked: () -> Unit = {}
    internal var onBrandsSelectionStateChanged: (brandsSelectionMap: Map<String, Boolean>) -> Unit = {}
    internal var onSingleBrandSelected: (isChecked: Boolean, brandName: String) -> Unit = { _, _ -> }
    internal var onAllClicked: () -> Unit = {}

    /**
     * Snapshot of each brand chip's isSelected flag, keyed as in brandChips; the map is empty when
     * no chips are registered.
     */
    fun collectAllBrands(): Map<String, Boolean> {
        return brandChips.mapValues { (_, chip) -> chip.isSelected }
    }

    init {
        isSingleLine = true
        isSingleSelection = false

        brandsFilterChipBinding.rootView.setOnClickListener { onOpenFilterClicked() }
        allChipBinding.rootView.setOnClickListener { onAllClicked() }
    }

    /**
     * Also enables or disables every child, because the group's own enabled flag does not change
     * its chips.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        children.forEach {
            it.isEnabled = enabled
        }
    }

    /**
     * Example: selections {A=true, B=false, C=true} leave the all chip unselected and make the
     * filter chip selected, showing the count 2. With nothing selected, the all chip becomes
     * selected and the count is hidden.
     */
    fun updateSelectionStates() {
        val brandsMap = collectAllBrands()

        val noBrandsSelected = brandsMap.values.none { it }
        allChipBinding.rootView.isSelected = noBrandsSelected

        val selectedCount = brandsMap.values.count { it }
        val hasAnyBrandSelected = selectedCount > 0
        brandsFilterChipBinding.rootView.apply {
            isSelected = hasAnyBrandSelected
            binding.selectionCount.isVisible = hasAnyBrandSelected
            if (hasAnyBrandSelected) {
                setSelectionCount(count = selectedCount)
            }
        }
    }
}
