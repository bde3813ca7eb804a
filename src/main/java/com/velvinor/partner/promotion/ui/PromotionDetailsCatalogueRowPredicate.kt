/*
 * Tells whether the row at an adapter position is the catalogue head or a product row, reading the
 * adapter's item list directly. position must be a valid index into that list.
 */
package com.velvinor.partner.promotion.ui

import com.velvinor.partner.promotion.adapter.PromotionDetailsItemsAdapter
import com.velvinor.partner.promotion.model.PromotionDetailsCatalogueHeadItem
import com.velvinor.partner.promotion.model.PromotionDetailsProductItemModel

class PromotionDetailsCatalogueRowPredicate(
    private val recyclerView: PromotionDetailsRecyclerView,
    private val catalogueItemsAdapter: PromotionDetailsItemsAdapter
) : Function1<Int, Boolean> {
    override fun invoke(position: Int): Boolean {
        val item = catalogueItemsAdapter.itemList[position]
        return item is PromotionDetailsCatalogueHeadItem || item is PromotionDetailsProductItemModel
    }
}
