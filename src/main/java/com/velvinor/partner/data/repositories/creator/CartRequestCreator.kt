/*
 * Turns cart contents into API request shapes on the Default dispatcher. Each CartProductPackage
 * becomes a CartItems entry that pairs its package id with its count. createCartRequest wraps
 * these items in one CartRequest, while updateCartRequest tags them with a product id and returns
 * them in a list. updateCartItem maps a quantity and a status name to a single item request.
 */
package com.velvinor.partner.data.repositories.creator

import com.velvinor.partner.data.api.model.CartItemRequest
import com.velvinor.partner.data.api.model.CartItems
import com.velvinor.partner.data.api.model.CartRequest
import com.velvinor.partner.data.api.model.UpdateCartRequest
import com.velvinor.partner.domain.CartProductPackage
import com.velvinor.partner.domain.CartStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object CartRequestCreator {

    suspend fun createCartRequest(
        cartProductPackages: Collection<CartProductPackage>
    ): CartRequest {
        return withContext(Dispatchers.Default) {
            // An empty collection gives a CartRequest with an empty item list, not an error.
            CartRequest(
                cartItems = cartProductPackages.map { cartProductPackage ->
                    CartItems(
                        packageId = cartProductPackage.productPackage.id,
                        quantity = cartProductPackage.count
                    )
                }
            )
        }
    }

    suspend fun updateCartItem(
        itemQuantity: Int,
        cartStatus: String
    ): CartItemRequest {
        return withContext(Dispatchers.Default) {
            CartItemRequest(
                quantity = itemQuantity,
                status = CartStatus.valueOf(cartStatus).value
            )
        }
    }

    suspend fun updateCartRequest(
        productId: Int,
        cartProductPackages: Collection<CartProductPackage>
    ): List<UpdateCartRequest> {
        return withContext(Dispatchers.Default) {
            val updateCartRequest = UpdateCartRequest(
                productId = productId,
                cartItems = cartProductPackages.map {
                    CartItems(
                        packageId = it.productPackage.id,
                        quantity = it.count
                    )
                }
            )
            // The list always holds one element, so every package passed in is filed under the
            // same productId; two packages for product 7 give one request with two items.
            listOf(updateCartRequest)
        }
    }
}
