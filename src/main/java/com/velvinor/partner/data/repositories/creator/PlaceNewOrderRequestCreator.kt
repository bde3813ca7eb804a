/*
 * Builds order requests on the Default dispatcher in one of two ways: from stored available items
 * sent to one shipping address, or as a single package tied to an existing request id.
 */
package com.velvinor.partner.data.repositories.creator

import com.velvinor.partner.data.api.model.OrderRequest
import com.velvinor.partner.data.api.model.PurchasePackages
import com.velvinor.partner.data.database.entity.AvailableItemEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PlaceNewOrderRequestCreator {
    suspend fun createOrderRequestForAvailableItems(
        addressId: Int, availableItems: List<AvailableItemEntity>
    ): OrderRequest = withContext(Dispatchers.Default) {
        // Each entity becomes one package using its initialQuantity; entries sharing a packageId
        // are not merged, so two such entries give two packages.
        val packages = availableItems.map {
            PurchasePackages(
                quantity = it.initialQuantity, packageId = it.packageId
            )
        }
        // Checked after mapping, so an empty item list throws IllegalArgumentException instead of
        // sending an order with no packages.
        require(packages.isNotEmpty()) {
            "Can't create order request without packages."
        }
        return@withContext OrderRequest(
            shippingAddress = addressId, purchasePackages = packages
        )
    }

    /**
     * Always a one-package order with isRequest true and requestId set, fields the item-based path
     * leaves at OrderRequest's defaults.
     */
    suspend fun createOrderFromRequest(
        quantity: Int,
        packageId: Int,
        addressId: Int,
        requestId: Int
    ): OrderRequest = withContext(Dispatchers.Default) {
        return@withContext OrderRequest(
            shippingAddress = addressId,
            purchasePackages = listOf(
                PurchasePackages(
                    quantity = quantity,
                    packageId = packageId
                )
            ),
            isRequest = true,
            requestId = requestId
        )
    }
}
