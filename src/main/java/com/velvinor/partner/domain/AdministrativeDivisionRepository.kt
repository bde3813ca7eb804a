package com.velvinor.partner.domain

import kotlinx.coroutines.flow.Flow

/** States, districts and sub-districts, and the place of a pin code or a location. */
interface AdministrativeDivisionRepository {

    fun getAddressByLocation(
        latitude: Float,
        longitude: Float,
        fromPPDukaan: Boolean
    ): Flow<Resource<GeoLocationAddress>>

    fun getAllStates(): Flow<Resource<List<String>>>

    fun getDistricts(state: String): Flow<Resource<List<String>>>

    fun getSubDistricts(state: String, district: String): Flow<Resource<List<String>>>

    fun getLocality(divisionId: Int): Flow<Resource<Locality>>
}
