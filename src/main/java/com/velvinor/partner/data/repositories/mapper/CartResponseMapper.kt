/*
 * Converts a cart API response into a CartInsertData that pairs one cart entity with its item
 * entities, all keyed by the response's cart id. Unlike the suspend mappers, this is a plain
 * synchronous @JvmStatic function, so it runs on the caller's thread. For several price, limit,
 * discount and dispatch fields, an item takes the value from changedValues when both that object
 * and the field are present, and falls back to the item's own value otherwise.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.CartResponse
import com.velvinor.partner.data.database.entity.CartEntity
import com.velvinor.partner.data.database.entity.CartInsertData
import com.velvinor.partner.data.database.entity.CartItemsEntity
import com.velvinor.partner.data.repositories.mapper.state_mapping.CartStatusMapping
import com.velvinor.partner.data.repositories.mapper.state_mapping.getDatabaseFromApi

object CartResponseMapper {

    @JvmStatic
    fun map(response: CartResponse, resBaseUrl: String): CartInsertData? {
        // Missing data or cartDetails yields null instead of an exception, so callers must handle
        // a null result.
        val cartResp = response.data?.cartDetails ?: return null
        // A null updateTime is stored as an empty string, as are null dateAbandoned, abandonedBy
        // and productClass on items.
        val cart = CartEntity(
            id = cartResp.cartId,
            creationTime = cartResp.creationTime,
            updateTime = cartResp.updateTime.orEmpty()
        )
        // Each item takes cartId from the parent cart, not from the item. The image joins the base
        // URL and path with a slash, so base "res" and path "p/1.png" give "res/p/1.png". The
        // isInStock and isRestricted flags are true only when the value is exactly 1, and a null
        // isChanged counts as false.
        val items = cartResp.cartItems.map { item ->
            CartItemsEntity(
                cartItemId = item.cartItemId,
                cartId = cartResp.cartId,
                productId = item.productId,
                packageId = item.packageId,
                image = "${resBaseUrl}/${item.imagePath}",
                companyName = item.companyName,
                quantity = item.quantity,
                quantityLimit = item.changedValues?.quantityLimit ?: item.quantityLimit,
                units = item.units,
                unitNumber = item.unitNumber,
                convertUnit = item.convertUnit,
                sku = item.sku,
                baseUnit = item.baseUnit,
                baseUnitPriceInclusiveGST = item.baseUnitPriceInclusiveGST,
                quantityBought = item.quantityBought,
                discountPerUnitINR = item.discountPerUnitINR,
                initialQuantity = item.initialQuantity,
                status = getDatabaseFromApi(CartStatusMapping.values, item.status).toInt(),
                dateAbandoned = item.dateAbandoned.orEmpty(),
                abandonedBy = item.abandonedBy.orEmpty(),
                packagePrice = item.changedValues?.packagePrice ?: item.packagePrice,
                productName = item.productName,
                discountRate = item.changedValues?.discountRate ?: item.discountRate,
                categoryDiscount = item.changedValues?.initialDiscountValue
                    ?: item.initialDiscountValue,
                tax = item.tax,
                dispatchLabel = item.changedValues?.dispatchLabel ?: item.dispatchLabel,
                dispatchFromDay = item.changedValues?.dispatchFromDay ?: item.dispatchFromDay,
                dispatchToDay = item.changedValues?.dispatchToDay ?: item.dispatchToDay,
                isInStock = item.isInStock == 1,
                isRestricted = item.isRestricted == 1,
                isChanged = item.isChanged == true,
                productClass = item.productClass.orEmpty()
            )
        }
        // A cart with no items still returns a cart entity with an empty item list.
        return CartInsertData(cart, items)
    }

}
