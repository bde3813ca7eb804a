/*
 * Turns a GSTIN address lookup response into a GstinAddress on the default dispatcher. It parses
 * the coordinates and clears administrative levels whose parent level is unknown, then returns an
 * anonymous implementation.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.AddressByGstinResponse
import com.velvinor.partner.domain.GstinAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AddressByGstinResponseMapper {

    suspend fun map(response: AddressByGstinResponse): GstinAddress = withContext(Dispatchers.Default) {
        // Blank coordinates become 0f. A non-blank value that is not a number makes toFloat throw
        // NumberFormatException.
        val latitude = response.latitude.takeIf { it.isNotBlank() }?.toFloat() ?: 0f
        val longitude = response.longitude.takeIf { it.isNotBlank() }?.toFloat() ?: 0f
        val state = response.state ?: ""
        // Lower admin levels are only kept when the level above them is known
        val district = if (state.isBlank()) "" else (response.district ?: "")
        // For example, a blank state with district "X" yields an empty district, and therefore an
        // empty sub-district as well.
        val subDistrict = if (district.isBlank()) "" else (response.subDistrict ?: "")
        // The derived fields hold values computed above. The getter-backed fields read the
        // response on every access, so the result keeps a reference to the response.
        object : GstinAddress {
            override val businessLegalName: String get() = response.businessLegalName
            override val name: String get() = response.name
            override val state: String = state
            override val district: String = district
            override val subDistrict: String = subDistrict
            override val pinCode: String get() = response.pinCode
            override val address: String get() = response.address
            override val latitude: Float = latitude
            override val longitude: Float = longitude
        }
    }
}
