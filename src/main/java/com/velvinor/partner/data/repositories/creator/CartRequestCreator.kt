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
            // Builds one item per package in iteration order. An empty collection gives a request
            // with no items, and counts are not checked.
            CartRequest(
                items = cartProductPackages.map { cartProductPackage ->
                    CartItems(
                        productPackageId = cartProductPackage.productPackage.id,
                        itemQuantity = cartProductPackage.count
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
                itemQuantity = itemQuantity,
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
                requestTypeId = productId,
                items = cartProductPackages.map {
                    CartItems(
                        productPackageId = it.productPackage.id,
                        itemQuantity = it.count
                    )
                }
            )
            // Always a single-element list.
            listOf(updateCartRequest)
        }
    }
}
