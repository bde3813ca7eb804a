/*
 * Builds an updated ProfileAddressEntity by laying a ShippingAddressUpdate over the stored
 * address, doing the work on Dispatchers.Default.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.database.entity.ProfileAddressEntity
import com.velvinor.partner.domain.ShippingAddressUpdate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object EditProfileAddressUpdateMapper {

    suspend fun map(current: ProfileAddressEntity, addressUpdate: ShippingAddressUpdate): ProfileAddressEntity {
        return withContext(Dispatchers.Default) {
            // id and isDefault always come from current. Every other field takes the update's
            // value unless that value is null, in which case the current value stays. For example,
            // an update with only town set returns current with just town replaced. Only null
            // falls back, so an empty string in the update overwrites the stored value.
            ProfileAddressEntity(
                id = current.id,
                isDefault = current.isDefault,
                name = addressUpdate.name ?: current.name,
                country = addressUpdate.country ?: current.country,
                state = addressUpdate.state ?: current.state,
                district = addressUpdate.district ?: current.district,
                subDistrict = addressUpdate.subDistrict ?: current.subDistrict,
                town = addressUpdate.town ?: current.town,
                address = addressUpdate.address ?: current.address,
                pinCode = addressUpdate.pinCode ?: current.pinCode,
                phoneNumber = addressUpdate.phoneNumber ?: current.phoneNumber
            )
        }
    }
}
