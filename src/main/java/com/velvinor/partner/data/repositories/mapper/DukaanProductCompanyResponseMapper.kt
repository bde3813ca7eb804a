/*
 * Turns a product company response into a DukaanProductCompanyEntity, tagged with the given
 * category and sync timestamp.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.DukaanProductCompanyResponse
import com.velvinor.partner.data.database.entity.DukaanProductCompanyEntity
import com.velvinor.partner.domain.dukaan.DukaanProductCategory

object DukaanProductCompanyResponseMapper {

    suspend fun map(
        response: DukaanProductCompanyResponse,
        category: DukaanProductCategory,
        syncedAt: Long
    ): DukaanProductCompanyEntity {
        // A blank id or name throws IllegalArgumentException instead of producing an entity.
        require(response.id.isNotBlank()) { "Can not map dukaan company without id." }
        require(response.name.isNotBlank()) { "Can not map dukaan company without name." }
        // A blank imageUrl is stored as null, so the entity never holds an empty or
        // whitespace-only URL.
        return DukaanProductCompanyEntity(
            id = response.id,
            name = response.name,
            category = category,
            imageUrl = response.imageUrl?.ifBlank { null },
            syncedAt = syncedAt
        )
    }
}
