package com.velvinor.partner.domain

/** A package as picked for the cart: how many, and whether it is selected. */
interface CartProductPackage {
    val productPackage: ProductPackage
    val isQuantityChanged: Boolean
    val cartItemId: Int?
    val isAvailable: Boolean
    var isSelected: Boolean
    var count: Int
}
