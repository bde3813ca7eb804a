/*
 * Builds the address-by-GSTIN lookup request on the Default dispatcher and rejects a blank GSTIN
 * with IllegalArgumentException.
 */
package com.velvinor.partner.data.repositories.creator

import com.velvinor.partner.data.api.model.AddressByGstinRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object AddressByGstinRequestCreator {

    suspend fun create(
        gstin: String,
        deviceType: String,
        osVersion: String,
    ): AddressByGstinRequest {
        return withContext(Dispatchers.Default) {
            require(gstin.isNotBlank()) {
                "Can't create gstin request with blank gstin."
            }
            // Arguments are passed by position, so their order must match the
            // AddressByGstinRequest constructor; deviceType and osVersion are not checked.
            AddressByGstinRequest(gstin, deviceType, osVersion)
        }
    }
}
