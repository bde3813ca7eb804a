/*
 * Query result that pairs one cart row with every CartItemsEntity whose cartId matches the cart's
 * id, exposed as CartData.
 */
package com.velvinor.partner.data.database.entity

import androidx.room.Embedded
import androidx.room.Relation
import com.velvinor.partner.domain.CartData

data class CartDataImpl(
        @Embedded val cart: CartEntity,
        @Relation(
                parentColumn = "id",
                entityColumn = "cartId"
        )
        override val cartItems: List<CartItemsEntity>) : CartData
