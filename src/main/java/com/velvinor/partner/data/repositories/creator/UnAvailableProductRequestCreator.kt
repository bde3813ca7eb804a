/*
 * Turns a cart id and a list of packages, either templates or stored request items, into an
 * unavailable-product request on the Default dispatcher, with one entry per item in the same
 * order; an empty list yields no entries.
 */
package com.velvinor.partner.data.repositories.creator

import com.velvinor.partner.data.api.model.RequestData
import com.velvinor.partner.data.api.model.UnAvailableProductRequest
import com.velvinor.partner.data.database.entity.RequestItemEntity
import com.velvinor.partner.domain.PackagesTemplate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object UnAvailableProductRequestCreator {

    /**
     * The cart id may be null here and is passed on unchanged.
     */
    suspend fun create(
        cartId: Int?,
        packageList: List<PackagesTemplate>
    ): UnAvailableProductRequest = withContext(Dispatchers.Default) {
        UnAvailableProductRequest(
            cartId = cartId,
            requestData = packageList.map {
                RequestData(it.productId, it.packageId, it.quantity)
            }
        )
    }

    suspend fun create(
        cartId: Int,
        packageList: List<RequestItemEntity>
    ): UnAvailableProductRequest = withContext(Dispatchers.Default) {
        UnAvailableProductRequest(
            cartId = cartId,
            requestData = packageList
                .map { PackagesTemplate(it.productId, it.packageId, it.quantity) }
                .map { RequestData(it.productId, it.packageId, it.quantity) }
        )
    }
}
