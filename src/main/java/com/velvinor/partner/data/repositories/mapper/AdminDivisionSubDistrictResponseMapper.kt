/*
 * Converts the sub-district responses for a given state and district into entities that carry all
 * three names. Both parent names must be non-blank, and invalid entries are filtered out rather
 * than failing the call.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.SubDistrictResponse
import com.velvinor.partner.data.database.entity.AdminDivisionSubDistrictEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

object AdminDivisionSubDistrictResponseMapper {

    suspend fun map(
        state: String,
        district: String,
        responses: List<SubDistrictResponse>
    ): List<AdminDivisionSubDistrictEntity> = withContext(Dispatchers.Default) {
        // The parent checks run before any response is read, so a blank state or district throws
        // even when the response list is empty.
        if (state.isBlank()) {
            throw IllegalArgumentException("Can not map sub-districts for blank state!")
        }
        if (district.isBlank()) {
            throw IllegalArgumentException("Can not map sub-districts for blank district!")
        }

        // Null sub-district names are dropped without logging. Blank ones are logged together with
        // their state and district for context, then dropped.
        responses.mapNotNull { it.subDistrict }
            .mapNotNull { subDistrict ->
                if (subDistrict.isBlank()) {
                    IllegalArgumentException("Can't map empty subDistrict response! State:$state, District: $district").also(Timber::e)
                    null
                } else subDistrict
            }
            .map { subDistrict ->
                AdminDivisionSubDistrictEntity(
                    state = state,
                    district = district,
                    subDistrict = subDistrict
                )
            }
    }
}
