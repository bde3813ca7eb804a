/*
 * Draws a divider below a row only when that row and the next one are both product rows.
 */
package com.velvinor.partner.promotion.ui

import androidx.recyclerview.widget.RecyclerView
import com.velvinor.partner.promotion.adapter.PromotionDetailsItemsAdapter
import com.velvinor.partner.promotion.model.PromotionDetailsProductItemModel

class PromotionDetailsProductDividerPredicate (
    private val recyclerView: PromotionDetailsRecyclerView,
    private val catalogueItemsAdapter: PromotionDetailsItemsAdapter
) : Function1<Int, Boolean> {
    override fun invoke(position: Int): Boolean {
        // NO_POSITION and the last position return false without indexing. For example, with 3
        // items, position 2 fails 2 + 1 < 3.
        return if (position != RecyclerView.NO_POSITION && position + 1 < catalogueItemsAdapter.itemList.size) {
            val before = catalogueItemsAdapter.itemList[position]
            val after = catalogueItemsAdapter.itemList[position + 1]
            before is PromotionDetailsProductItemModel && after is PromotionDetailsProductItemModel
        } else {
            false
        }
    }
}
