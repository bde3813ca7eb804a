/*
 * Room table of cart line items whose rows also act as CartItems values, so code written against
 * that interface can use them directly.
 */
package com.velvinor.partner.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.velvinor.partner.domain.CartItems

/**
 * cartItemId must be supplied by the caller. Fields without override (cartId, base unit price,
 * abandonment details, dispatch label and day range) belong only to this table. cartId has no
 * foreign key, so deleting a cart row does not remove these rows.
 */
@Entity
data class AvailableItemEntity(

        @PrimaryKey(autoGenerate = false)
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
        override val productClass: String) : CartItems
