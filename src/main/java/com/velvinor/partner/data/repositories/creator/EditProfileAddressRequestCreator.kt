/*
 * Copies a ShippingAddressUpdate field by field into the address-edit request body on
 * Dispatchers.Default. Nothing is checked, so null or blank values reach the request exactly as
 * the update held them, and the update's id is carried over with them.
 */
package com.velvinor.partner.data.repositories.creator

import com.velvinor.partner.data.api.model.EditProfileAddressRequest
import com.velvinor.partner.domain.ShippingAddressUpdate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object EditProfileAddressRequestCreator {

    suspend fun create(
        update: ShippingAddressUpdate
    ): EditProfileAddressRequest = withContext(Dispatchers.Default) {
        EditProfileAddressRequest(
            id = update.id,
            pinCode = update.pinCode,
            address = update.address,
            address2 = update.address2,
            country = update.country,
            state = update.state,
            district = update.district,
            subDistrict = update.subDistrict,
            town = update.town,
            name = update.name,
            phoneNumber = update.phoneNumber
        )
    }
}
