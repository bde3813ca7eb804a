/*
 * Builds the local address entity for a newly added profile address. The id comes from the server
 * response and every other field comes from the template the user submitted.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.AddProfileAddressResponse
import com.velvinor.partner.data.database.entity.ProfileAddressEntity
import com.velvinor.partner.domain.ShippingAddressTemplate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AddProfileAddressResponseMapper {

    suspend fun map(
        response: AddProfileAddressResponse,
        newAddress: ShippingAddressTemplate
    ): ProfileAddressEntity = withContext(Dispatchers.Default) {
        // The new entry is always stored as not default. A null name or town becomes an empty
        // string, and the other template fields pass through unchanged.
        ProfileAddressEntity(
            id = response.id,
            isDefault = false,
            name = newAddress.name ?: "",
            country = newAddress.country,
            state = newAddress.state,
            district = newAddress.district,
            subDistrict = newAddress.subDistrict,
            town = newAddress.town ?: "",
            address = newAddress.address,
            pinCode = newAddress.pinCode,
            phoneNumber = newAddress.phoneNumber
        )
    }
}
