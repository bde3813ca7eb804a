/*
 * Holds one cart line as an immutable record that domain code reads through the CartItems
 * interface.
 */
package com.velvinor.partner.data.database.entity

import com.velvinor.partner.domain.CartItems

/**
 * Properties marked override satisfy CartItems. cartId, baseUnitPriceInclusiveGST, dateAbandoned,
 * abandonedBy and the three dispatch fields are not overrides, so code holding only a CartItems
 * cannot read them. As a data class, equals, hashCode and copy still cover every constructor
 * property, including these extra ones.
 */
data class CartItemsEntity(
    override val cartItemId: Int,
    val cartId: Int,
    override val productId: Int,
    override val packageId: Int,
    override val image: String,
    override val companyName: String,
    override val quantity: Int,
    override val quantityLimit: Float,
    override val units: String,
    override val unitNumber: Int,
    override val convertUnit: Float,
    override val sku: String,
    override val baseUnit: String,
    val baseUnitPriceInclusiveGST: Float,
    override val quantityBought: Float,
    override val discountPerUnitINR: Float,
    override val initialQuantity: Int,
    override val status: Int,
    val dateAbandoned: String,
    val abandonedBy: String,
    override val packagePrice: Float,
    override val productName: String,
    override val discountRate: Float,
    override val categoryDiscount: Float,
    override val tax: Float,
    val dispatchLabel: String,
    val dispatchFromDay: Int,
    val dispatchToDay: Int,
    override val isInStock: Boolean,
    override val isRestricted: Boolean,
    override val isChanged: Boolean,
    override val productClass: String
) : CartItems
