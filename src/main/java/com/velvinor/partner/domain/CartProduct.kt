package com.velvinor.partner.domain

/** A product in the cart with its packages. */
interface CartProduct {
    val id: Int
    val name: String
    val imagePath: String
    val companyName: String
    val categoryDiscount: Float
    val discountPerUnitInInr: Float
    val discountRate: Float
    val goodsAndServiceTax: Float
    val quantityBought: Float
    val quantityLimit: Float
    val productPackages: List<CartProductPackage>
}
