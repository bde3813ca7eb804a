/*
 * Joins a farmer request row with its item rows and exposes the pair as the domain FarmerRequest.
 */
package com.velvinor.partner.data.database.entity

import com.velvinor.partner.data.repositories.mapper.state_mapping.FarmerRequestStatusMapping
import com.velvinor.partner.data.repositories.mapper.state_mapping.getDomainFromDatabase
import com.velvinor.partner.domain.FarmerRequest

data class FarmerRequestData(
    val request: FarmerRequestEntity,
    val itemEntities: List<FarmerRequestItemEntity>
) : FarmerRequest {
    override val date: String get() = request.date
    override val id: String get() = request.id
    /**
     * The item rows are returned as they are, because FarmerRequestItemEntity already implements
     * FarmerRequest.Item.
     */
    override val items: List<FarmerRequest.Item> get() = itemEntities
    /**
     * The status is decoded from the stored integer on every read, by looking statusId up in
     * FarmerRequestStatusMapping.
     */
    override val status: FarmerRequest.Status
        get() = getDomainFromDatabase(
            FarmerRequestStatusMapping.values,
            request.statusId
        )
}
