package com.velvinor.partner.data.database.entity

import com.velvinor.partner.data.repositories.mapper.state_mapping.ProductRequestStatusMapping
import com.velvinor.partner.domain.ProductRequest

/**
 * The raw status id is what Room stores; it is mapped to ProductRequest.Status on every read.
 * Neither statusId nor packageId is exposed through ProductRequest.
 */
data class ProductRequestEntity(
        override val requestId: Int,
        val statusId: Int,
        override val threshold: Int,
        override val productId: Int,
        override val productName: String,
        override val productImage: String,
        override val productSKU: String,
        val packageId: Int,
        override val acceptedQuantity: Int,
        override val readReceipt: Boolean,
        override val statusUpdationTime: String,
        override val productClass: String
) : ProductRequest {
    // Maps the stored status id to its domain value
    override val status: ProductRequest.Status
        get() = ProductRequestStatusMapping.getDomainFromDatabase(statusId)
}
