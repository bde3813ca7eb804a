package com.velvinor.partner.domain

import kotlinx.coroutines.flow.Flow

/** The dealer's cart, on the server and in the local copy. */
interface CartRepository {

    suspend fun clearCart()

    /** Fetches the cart in the background into the local copy. */
    fun getCart()

    fun getCartFromDB(): Flow<CartData?>

    fun getCartPackages(cartId: Int): Flow<List<CartPackageData>>

    fun createCart(cartProductPackages: Collection<CartProductPackage>): Flow<Resource<Int?>>

    fun updateCart(
        productId: Int,
        cartProductPackages: Collection<CartProductPackage>
    ): Flow<Resource<Int?>>

    fun updateCartItem(cartItemId: Int, itemCount: Int, cartStatus: String): Flow<Resource<Unit>>

    fun getCartCount(): Flow<Resource<Int>>

    fun getCartForOrderSummary(): Flow<Resource<OrderSummary>>
}
