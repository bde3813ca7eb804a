/*
 * Converts the district responses for one state into district entities tagged with that state. A
 * blank state is rejected with an exception, while null or blank district names are dropped from
 * the result.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.DistrictResponse
import com.velvinor.partner.data.database.entity.AdminDivisionDistrictEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

object AdminDivisionDistrictResponseMapper {

    suspend fun map(state: String, responses: List<DistrictResponse>): List<AdminDivisionDistrictEntity> =
        withContext(Dispatchers.Default) {
            if (state.isBlank()) {
                throw IllegalArgumentException("Can not map districts for blank state!")
            }

            // Null district names are skipped without logging, so the output list can be shorter
            // than the input or empty.
            responses.mapNotNull { it.district }
                .mapNotNull { district ->
                    if (district.isBlank()) {
                        // A blank name only has its exception logged through Timber and is not
                        // thrown, so one bad row does not fail the whole list.
                        IllegalArgumentException("Can't map empty district. State: $state").also(Timber::e)
                        null
                    } else district
                }
                .map { district -> AdminDivisionDistrictEntity(state = state, district = district) }
        }
}
