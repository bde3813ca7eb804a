/*
 * Turns a FarmerRequestResponse into FarmerRequestInsertData. It builds one FarmerRequestEntity
 * per request and one flat list of FarmerRequestItemEntity for the items of all requests, each
 * item linked to its request by requestId. The work runs on Dispatchers.Default and validates as
 * it goes. Any blank request id, date, product id or product name throws IllegalArgumentException,
 * and no partial result is returned.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.FarmerRequestResponse
import com.velvinor.partner.data.database.entity.FarmerRequestEntity
import com.velvinor.partner.data.database.entity.FarmerRequestInsertData
import com.velvinor.partner.data.database.entity.FarmerRequestItemEntity
import com.velvinor.partner.data.repositories.mapper.state_mapping.FarmerRequestStatusMapping
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FarmerRequestResponseMapper {

    suspend fun map(response: FarmerRequestResponse): FarmerRequestInsertData {
        return withContext(Dispatchers.Default) {
            val entities: MutableList<FarmerRequestEntity> = mutableListOf()
            val items: MutableList<FarmerRequestItemEntity> = mutableListOf()
            // A null requests list is skipped, so the result holds empty entity and item lists
            // rather than raising an error.
            response.data.requests?.forEach {
                require(it.id.isNotBlank()) {
                    "Can't map farmer request with blank id."
                }
                require(it.date.isNotBlank()) {
                    "Can't map farmer request with blank date."
                }
                // The API status goes through FarmerRequestStatusMapping to get the database
                // status id, and a null lead id field is stored as an empty string.
                val entity = FarmerRequestEntity(
                    id = it.id,
                    statusId = FarmerRequestStatusMapping.getDatabaseFromApi(it.status),
                    zohoLeadId = it.zohoLeadId ?: "",
                    date = it.date
                )
                entities.add(entity)
                // Items from all requests go into one list, each carrying its parent's id as
                // requestId. For example, a request with two items adds one entity and two item
                // rows.
                items.addAll(
                    it.items.map { itemEntity ->
                        require(itemEntity.product.id.isNotBlank()) {
                            "Can not map request item without product id. Request: ${entity.id}"
                        }
                        require(itemEntity.product.name.isNotBlank()) {
                            "Can not map request item without product name. Request: ${entity.id}"
                        }
                        FarmerRequestItemEntity(
                            id = 0,
                            productId = itemEntity.product.id,
                            requestId = entity.id,
                            isStockConfirmed = itemEntity.isStockConfirmed,
                            productName = itemEntity.product.name,
                            quantity = itemEntity.quantity
                        )
                    }
                )
            }
            FarmerRequestInsertData(requests = entities, items = items)
        }
    }
}
