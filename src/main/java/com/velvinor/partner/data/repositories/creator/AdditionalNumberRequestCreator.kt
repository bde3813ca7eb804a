/*
 * Builds the two requests for an additional contact number on the Default dispatcher. One creates
 * the entry, carrying the number and its verified flag; the other is an update that only marks the
 * number verified.
 */
package com.velvinor.partner.data.repositories.creator

import com.velvinor.partner.data.api.model.AdditionalNumberRequest
import com.velvinor.partner.data.api.model.AdditionalNumberUpdateRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object AdditionalNumberRequestCreator {

    suspend fun create(
        contactNumber: String,
        isVerified: Boolean
    ): AdditionalNumberRequest {
        return withContext(Dispatchers.Default) {
            // A blank or whitespace-only number throws IllegalArgumentException before any request
            // is built.
            require(contactNumber.isNotBlank()) {
                "Can't create request with blank Contact Number."
            }
            AdditionalNumberRequest(
                isVerified = isVerified,
                contactNumber = contactNumber
            )
        }
    }

    /**
     * Takes no input and always sets isVerified to true.
     */
    suspend fun createUpdateRequest(): AdditionalNumberUpdateRequest {
        return withContext(Dispatchers.Default) {
            AdditionalNumberUpdateRequest(
                isVerified = true
            )
        }
    }
}
