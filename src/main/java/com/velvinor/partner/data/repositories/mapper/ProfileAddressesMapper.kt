package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.ProfileAddressResponse
import com.velvinor.partner.data.database.entity.ProfileAddressEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ProfileAddressesMapper {

    /**
     * Map a list of response profile addresses to database entities.
     *
     * The mapping is executed on the default dispatcher.
     *
     * @param responseList The list of response profile addresses.
     * @return List of database profile address entities.
     */
    suspend fun map(
            responseList: List<ProfileAddressResponse>
    ): List<ProfileAddressEntity> = withContext(Dispatchers.Default) {
        // Order is kept, and an empty list gives an empty list. Any non-zero isDefault counts as
        // default. A null name or town becomes an empty string, not null.
        responseList.map { address ->
            ProfileAddressEntity(
                    id = address.id,
                    isDefault = address.isDefault != 0,
                    name = address.name ?: "",
                    country = address.country,
                    state = address.state,
                    district = address.district,
                    subDistrict = address.subDistrict,
                    town = address.town ?: "",
                    address = address.address,
                    pinCode = address.pinCode,
                    phoneNumber = address.phoneNumber,
            )
        }
    }
}
