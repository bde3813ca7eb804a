/*
 * Bundles a cart with its items; Room does not fill cartItems here.
 */
package com.velvinor.partner.data.database.entity

import androidx.room.Embedded

data class CartInsertData(
        @Embedded val cart: CartEntity,
        val cartItems: List<CartItemsEntity>)
