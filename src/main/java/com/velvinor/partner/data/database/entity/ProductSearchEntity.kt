package com.velvinor.partner.data.database.entity

import com.velvinor.partner.data.repositories.mapper.state_mapping.ProductDispatchLabelMapping
import com.velvinor.partner.domain.ProductDispatchLabel
import com.velvinor.partner.domain.ProductSearchResult

/**
 * The query, rank and both GST-inclusive prices are not exposed through ProductSearchResult. It
 * sees the exclusive price and a dispatch label mapped from the stored id on every read.
 */
data class ProductSearchEntity(
    override val productId: Int,
    val query: String,
    override val name: String,
    val rank: Int,
    override val companyName: String,
    override val unit: String?,
    override val imagePath: String?,
    val minBaseUnitPriceInclusiveGst: Float,
    val minBaseUnitPriceInclusiveDiscountInclusiveGst: Float,
    override val minBaseUnitPriceExclusiveGst: Float,
    val dispatchLabelId: Int,
    override val dispatchFromDay: Int,
    override val dispatchToDay: Int
) : ProductSearchResult {
    // Maps the stored dispatch label id to its domain value
    override val dispatchLabel: ProductDispatchLabel get() = ProductDispatchLabelMapping.getDomainFromDatabase(dispatchLabelId)
}
