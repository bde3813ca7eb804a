/*
 * Product entry for the details list, matched by product id and compared on all its fields.
 */
package com.velvinor.partner.promotion.model

import com.velvinor.partner.domain.ProductDispatchLabel
import kotlin.Pair

data class PromotionDetailsProductItemModel(
    val promoId: Int,
    val name: String,
    val image: String?,
    val pricePerUnit: String,
    val company: String,
    val productId: Int,
    val dispatchLabel: ProductDispatchLabel,
    val dispatchDays: Pair<Int, Int?>
) : PromotionDetailsItem {

    /**
     * Content compares every field, including image, price and dispatch fields.
     */
    override fun isSameContent(otherItem: PromotionDetailsItem): Boolean {
        // Uses data class equals, so any new constructor property joins the comparison.
        return otherItem is PromotionDetailsProductItemModel && this == otherItem
    }

    /**
     * promoId is ignored here: product 7 under two promotions is one row.
     */
    override fun isSameItem(otherItem: PromotionDetailsItem): Boolean =
        otherItem is PromotionDetailsProductItemModel && this
            .productId == otherItem.productId
}
