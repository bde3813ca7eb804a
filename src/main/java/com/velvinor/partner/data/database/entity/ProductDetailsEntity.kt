/*
 * Stores product details with the dispatch label kept as an integer id and exposes them as
 * ProductDetails; the pricing, quantity and dispatch-day fields pass straight through.
 */
package com.velvinor.partner.data.database.entity

import com.velvinor.partner.data.repositories.mapper.state_mapping.ProductDispatchLabelMapping
import com.velvinor.partner.data.repositories.mapper.state_mapping.getDomainFromDatabase
import com.velvinor.partner.domain.ProductDetails
import com.velvinor.partner.domain.ProductDispatchLabel

/**
 * unit and dispatchLabelId are not overrides, so unit is visible only on this entity.
 */
data class ProductDetailsEntity(
        override val productId: Int,
        override val name: String,
        override val technicalName: String,
        override val companyName: String,
        override val description: String,
        val unit: String?,

        override val imagePath: String?,
        override val goodsAndServiceTax: Float,
        override val discountRate: Float,
        override val discountPerUnitInInr: Float,
        override val categoryDiscount: Float,

        override val quantityBought: Float,
        override val quantityLimit: Float,

        val dispatchLabelId: Int,
        override val dispatchFromDay: Int,
        override val dispatchToDay: Int,

        override val productDescription: String,
) : ProductDetails {
    /**
     * Re-derived on each access from dispatchLabelId via ProductDispatchLabelMapping, the same
     * lookup PaymentEntity uses for its status.
     */
    override val dispatchLabel: ProductDispatchLabel
        get() = ProductDispatchLabelMapping.values.getDomainFromDatabase(dispatchLabelId)
}
