/*
 * Converts an order summary API response into insert data holding two lists: available cart items
 * and requested items. For each cart item, the available quantity is worked out first. A request
 * item can take no more than warehouse stock. The shortfall becomes a request entity, but only
 * when the cart has a request entry with the same packageId. Values in changedValues override the
 * item's base price, discount, limit and dispatch fields.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.OrderSummaryData
import com.velvinor.partner.data.database.entity.AvailableItemEntity
import com.velvinor.partner.data.database.entity.OrderSummaryInsertData
import com.velvinor.partner.data.database.entity.RequestItemEntity
import com.velvinor.partner.data.repositories.mapper.state_mapping.CartStatusMapping

object OrderSummaryResponseMapper {
    fun map(response: OrderSummaryData, resBaseUrl: String): OrderSummaryInsertData {
        val availableItems = mutableListOf<AvailableItemEntity>()
        val requestedItems = mutableListOf<RequestItemEntity>()

        // Without cart details, the cart id is -1 and no items are mapped, so both lists come back
        // empty.
        val cartId = response.cartDetails?.cartId ?: -1
        response.cartDetails?.cartItems?.forEach { item ->
            val cartItemStatus = CartStatusMapping.getDatabaseFromApi(item.status)

            // A non-request item keeps all of initialQuantity. For a request item, or when
            // isRequest is null, the amount is the smaller of initialQuantity and stock, and
            // missing or negative stock gives 0. Example: initialQuantity 10 and stock 4 give 4,
            // leaving 6 for the request entity.
            val itemMaxAvailable =  if (item.isRequest == false) {
                item.initialQuantity
            } else {
                val warehouseStock = item.wareHouseStock
                if (warehouseStock != null && warehouseStock >= 0) {
                    if (item.initialQuantity <= warehouseStock) {
                        item.initialQuantity
                    } else{
                        warehouseStock
                    }
                } else {
                    0
                }
            }

            // store the quantity not covered by warehouse stock as requested item
            if (item.isRequest == true) {
                // Only the first request entry matching packageId is used. The stored quantity is
                // the shortfall, which is 0 when stock covers the whole amount. A null isRequest
                // was capped above but creates no request entity here.
                response.cartDetails.requestItems?.firstOrNull { it.packageId == item.packageId }?.let { requestItem ->
                    requestedItems += RequestItemEntity(
                        id = item.cartItemId,
                        productId = item.productId,
                        packageId = item.packageId,
                        image = "$resBaseUrl/${item.imagePath}",
                        companyName = item.companyName,
                        units = item.units,
                        sku = "${item.productName} - ${item.unitNumber}x${item.quantity}${item.units}",
                        quantity = (item.initialQuantity - itemMaxAvailable),
                        productName = item.productName,
                        productClass = item.productClass ?: "",
                    )
                }
            }

            // discard extra quantity
            if (itemMaxAvailable > 0) {
                // Items with no available quantity are left out, so isInStock is true for every
                // stored entity. initialQuantity holds the capped amount, while quantity keeps the
                // API value. isChanged marks items whose amount was cut by stock.
                availableItems += AvailableItemEntity(
                    cartItemId = item.cartItemId,
                    cartId = response.cartDetails.cartId,
                    productId = item.productId,
                    packageId = item.packageId,
                    image = "$resBaseUrl/${item.imagePath}",
                    companyName = item.companyName,
                    quantity = item.quantity,
                    quantityLimit = item.changedValues?.quantityLimit.takeIf { it != null } ?: item.quantityLimit,
                    units = item.units,
                    unitNumber = item.unitNumber,
                    convertUnit = item.convertUnit,
                    sku = "${item.productName} - ${item.unitNumber}x${item.quantity}${item.units}",
                    baseUnit = item.baseUnit,
                    baseUnitPriceInclusiveGST = item.baseUnitPriceInclusiveGST,
                    quantityBought = item.quantityBought,
                    discountPerUnitINR = item.discountPerUnitINR,
                    initialQuantity = itemMaxAvailable,
                    status = cartItemStatus,
                    dateAbandoned = item.dateAbandoned.orEmpty(),
                    abandonedBy = item.abandonedBy.orEmpty(),
                    packagePrice = item.changedValues?.packagePrice.takeIf { it != null } ?: item.packagePrice,
                    productName = item.productName,
                    discountRate = item.changedValues?.discountRate.takeIf { it != null } ?: item.discountRate,
                    categoryDiscount = item.changedValues?.initialDiscountValue.takeIf { it != null } ?: item.initialDiscountValue,
                    tax = item.tax,
                    dispatchLabel = item.changedValues?.dispatchLabel.takeIf { it != null } ?: item.dispatchLabel,
                    dispatchFromDay = item.changedValues?.dispatchFromDay.takeIf { it != null } ?: item.dispatchFromDay,
                    dispatchToDay = item.changedValues?.dispatchToDay.takeIf { it != null } ?: item.dispatchToDay,
                    isInStock = itemMaxAvailable > 0,
                    isRestricted = item.isRestricted == 1,
                    isChanged = item.initialQuantity > itemMaxAvailable,
                    productClass = item.productClass ?: "",
                )
            }
        }

        return OrderSummaryInsertData(
            cartId = cartId,
            availableItems = availableItems,
            requestItems = requestedItems,
        )
    }
}
