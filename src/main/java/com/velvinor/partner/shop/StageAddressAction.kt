/*
 * Merges an address chosen by the user into the current shop draft. It changes only the in-memory
 * state, and only if the draft has loaded as a Success.
 */
package com.velvinor.partner.shop

import com.velvinor.partner.domain.GeoLocationAddress
import com.velvinor.partner.domain.Success

class StageAddressAction(
    private val viewModel: PartnerDukanViewModel,
    private val savedAddress: GeoLocationAddress,
    private val stateCode: String,
    private val subDistrictValue: String,
    private val streetAddress: String,
    private val longitude: Double,
    private val latitude: Double,
) {
    suspend fun execute() {
        val retailerUpdateData = viewModel._retailerData.value
        if (retailerUpdateData is Success) {
            // The city value fills both town and subDistrict. The pin code becomes text, and a
            // null pin code stays null.
            val updatedData = Success(
                retailerUpdateData.data.copy(
                    state = savedAddress.state,
                    district = savedAddress.district,
                    town = subDistrictValue,
                    subDistrict = subDistrictValue,
                    areaPinCode = savedAddress.pinCode?.toString(),
                    streetAddress = streetAddress,
                    longitude = longitude,
                    latitude = latitude,
                    stateCode = stateCode
                )
            )
            // Nothing is sent here; the staged address is saved later by updateRetailerData or
            // createPartnerShop.
            viewModel._retailerData.emit(updatedData)
        }
    }
}
