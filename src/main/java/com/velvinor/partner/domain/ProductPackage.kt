package com.velvinor.partner.domain

/** A pack size in which a product is sold. */
interface ProductPackage {
    val id: Int
    val productId: Int
    val unitNumber: Int
    val quantity: Int
    val unit: String?
    val baseUnit: String?
    val price: Float
    val sku: String
    val convertUnit: Float
}
