/*
 * Pricing and package details of one product request: basic and net selling price, bulk and
 * loyalty discounts, tax, unit conversion, SKU quantity, accepted quantity and threshold.
 */
package com.velvinor.partner.domain

interface ProductRequestDetail {
    val requestId: Int
    val packageId: Int
    val acceptedQuantity: Int
    val basicPrice: Float
    val bulkDiscount: Float
    val companyName: String
    val convertUnit: Float
    val netSellingPrice: Float
    val productClass: String
    val productImage: String
    val productSKU: String
    val productUnit: String
    val skuQuantity: Int
    val statusUpdationTime: String
    val tax: Int
    val threshold: Int
    val unitNumber: Int
    val loyaltyDiscountValue: Float
}
