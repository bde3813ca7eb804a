/*
 * Product row identified by productId, carrying name, image, price text, company, a dispatch label
 * and dispatchDays as a pair of Ints.
 */
package com.velvinor.partner.catalogue.model

import com.velvinor.partner.domain.ProductDispatchLabel

data class CatalogueProductItemModel(
    val name: String,
    val image: String?,
    val pricePerUnit: String,
    val company: String,
    val productId: Int,
    val dispatchLabel: ProductDispatchLabel,
    val dispatchDays: Pair<Int, Int>
) : CatalogueItem {

    /**
     * Two products that share a productId, say 42, are one row even if their price or image
     * differ; such differences surface only as a content change.
     */
    override fun isSameItem(otherItem: CatalogueItem): Boolean =
        otherItem is CatalogueProductItemModel && otherItem.productId == productId

    /**
     * Content equality covers every field, including image, price and dispatch fields.
     */
    override fun isSameContent(otherItem: CatalogueItem): Boolean =
        otherItem is CatalogueProductItemModel && otherItem == this
}
