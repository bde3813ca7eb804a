/*
 * Turns a locality response for a pin code into a Locality domain object. Each field is kept only
 * when every field above it in state, district, sub-district order is present.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.LocalityResponse
import com.velvinor.partner.domain.Locality
import kotlinx.coroutines.coroutineScope

object LocalityResponseMapper {
    /**
     * The returned Locality exposes only state, district and subDistrict.
     */
    private fun createLocality(
        pinCode: Int,
        state: String?,
        district: String?,
        subDistrict: String?
    ): Locality {
        return object : Locality {
            override val state: String? = state
            override val district: String? = district
            override val subDistrict: String? = subDistrict
        }
    }

    suspend fun map(response: LocalityResponse, pinCode: Int): Locality = coroutineScope {
        when {
            // A blank state clears all three fields, even when a district is present.
            response.state.isNullOrBlank() -> createLocality(pinCode, null, null, null)
            // A blank district keeps the state but drops the sub-district, e.g. state "S",
            // district " " and subDistrict "T" give only "S".
            response.district.isNullOrBlank() -> createLocality(pinCode, response.state, null, null)
            else -> LocalityResponseMapper.createLocality(
                pinCode,
                response.state,
                response.district,
                response.subDistrict
            )
        }
    }
}
