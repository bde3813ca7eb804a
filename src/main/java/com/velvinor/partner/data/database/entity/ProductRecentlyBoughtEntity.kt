/*
 * Carries one recently bought product row; ProductRecentlyBought sees only its id, name, company
 * and image path.
 */
package com.velvinor.partner.data.database.entity

import com.velvinor.partner.domain.ProductRecentlyBought

/**
 * The technical name, the unit and both GST-inclusive prices are kept here but are not exposed
 * through the interface.
 */
data class ProductRecentlyBoughtEntity(

    override val productId: Int,
    override val name: String,
    val technicalName: String,
    override val companyName: String,
    val unit: String?,
    override val imagePath: String?,
    val minBaseUnitPriceInclusiveGst: Float,
    val minBaseUnitPriceInclusiveDiscountInclusiveGst: Float
) : ProductRecentlyBought
