/*
 * Copies a ShippingAddressTemplate and a user id, field by field, into an AddProfileAddressRequest
 * on the Default dispatcher. Only country, state, district and subDistrict are checked for blanks.
 * They are checked in that order, so the first blank one is the error thrown as
 * IllegalArgumentException.
 */
package com.velvinor.partner.data.repositories.creator

import com.velvinor.partner.data.api.model.AddProfileAddressRequest
import com.velvinor.partner.domain.ShippingAddressTemplate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AddProfileAddressRequestCreator {

    suspend fun create(userId: Int, template: ShippingAddressTemplate): AddProfileAddressRequest {
        return withContext(Dispatchers.Default) {
            require(template.country.isNotBlank()) { "Can't create request without country" }
            require(template.state.isNotBlank()) { "Can't create request without state" }
            require(template.district.isNotBlank()) { "Can't create request without district" }
            require(template.subDistrict.isNotBlank()) { "Can't create request without subDistrict" }
            // userId, pinCode, address, town, name and phoneNumber pass through unchecked, so
            // blank values reach the request as given.
            AddProfileAddressRequest(
                userId = userId,
                pinCode = template.pinCode,
                address = template.address,
                country = template.country,
                state = template.state,
                district = template.district,
                subDistrict = template.subDistrict,
                town = template.town,
                name = template.name,
                phoneNumber = template.phoneNumber
            )
        }
    }
}
