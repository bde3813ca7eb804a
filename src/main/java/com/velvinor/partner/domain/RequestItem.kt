package com.velvinor.partner.domain

/** A cart line that is not available and goes out as a product request. */
interface RequestItem {
    val productId: Int
    val packageId: Int
    val image: String
    val companyName: String
    val units: String
    val sku: String
    val quantity: Int
    val productClass: String
}
