/*
 * Turns a geo-locality API response into a GeoLocationAddress whose fields are kept in a fixed
 * order of dependence: pin code first, then state, then district and sub-district. map picks how
 * many fields to keep from the first blank one, and createGeoLocationAddress builds the result.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.GeoLocalityResponse
import com.velvinor.partner.domain.GeoLocationAddress
import kotlinx.coroutines.coroutineScope

object GeoLocalityResponseMapper {

    /**
     * Builds an anonymous GeoLocationAddress whose values are fixed when it is created; every
     * argument defaults to null, so a call with no arguments gives an address with all fields
     * null.
     */
    fun createGeoLocationAddress(
        pinCode: Int? = null,
        state: String? = null,
        district: String? = null,
        subDistrict: String? = null,
        country: String? = null,
        address: String? = null
    ): GeoLocationAddress {
        return object : GeoLocationAddress {
            override val pinCode: Int? = pinCode
            override val state: String? = state
            override val district: String? = district
            override val subDistrict: String? = subDistrict

            override val address: String? = address
            override val country: String? = country
        }
    }

    /**
     * The when branches are tried top to bottom, and a pin code that is not a plain decimal
     * integer makes toInt throw NumberFormatException.
     */
    suspend fun map(response: GeoLocalityResponse): GeoLocationAddress = coroutineScope {
        val pinCode = response.pinCode
        when {
            // A null or blank pin code gives an all-null address, even when the response carries a
            // state, country or address.
            pinCode.isNullOrBlank() -> createGeoLocationAddress()
            // Without a state, district and sub-district are left out as well
            response.state.isNullOrBlank() -> createGeoLocationAddress(
                pinCode = pinCode.toInt(),
                country = response.country,
                address = response.address
            )
            // With a state but no district, the sub-district is dropped too, e.g. state "S",
            // district "" and subDistrict "T" keep only "S".
            response.district.isNullOrBlank() -> createGeoLocationAddress(
                pinCode = pinCode.toInt(),
                state = response.state,
                country = response.country,
                address = response.address
            )
            else -> createGeoLocationAddress(
                pinCode = pinCode.toInt(),
                state = response.state,
                district = response.district,
                subDistrict = response.subDistrict,
                country = response.country,
                address = response.address
            )
        }
    }
}
