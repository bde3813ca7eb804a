/*
 * Updates the product list header when the selected category or its item count changes. The
 * category is bound on the fragment and the title is rebuilt as a styled span.
 */
package com.velvinor.partner.shop_inventory

import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import com.velvinor.partner.domain.dukaan.DukaanProductCategory
import com.velvinor.partner.shop_inventory.ui.DukaanProductCategoryPresentation

class ProductListFragmentCategoryObserver(
    private val fragment: ProductListFragment,
) : Observer<Pair<DukaanProductCategory, Int?>> {

    override fun onChanged(data: Pair<DukaanProductCategory, Int?>) {
        val category = data.first
        val itemsCount = data.second

        fragment.bindCategory(category)

        val categoryTitle = fragment.getString(DukaanProductCategoryPresentation[category].nameRes)
        // The name uses Subtitle1 styling. With a count of 12, the title becomes the name, a
        // space, then the count label in Body1 styling. A null count leaves only the name.
        fragment.binding.categoryTitle.text = SpannableStringBuilder()
            .append(categoryTitle, TextAppearanceSpan(fragment.requireContext(), R.style.TextAppearance_Subtitle1), 0)
            .also {
                if (itemsCount != null) {
                    it.append(" ")
                        .append(
                            fragment.resources.getString(R.string.count_items_label, itemsCount),
                            TextAppearanceSpan(fragment.requireContext(), R.style.TextAppearance_Body1),
                            0
                        )
                }
            }
    }
}
