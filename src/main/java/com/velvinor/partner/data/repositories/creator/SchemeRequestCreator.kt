/*
 * Wraps a scheme index in a request on the Default dispatcher, passing it through unchanged with
 * no range or sign check.
 */
package com.velvinor.partner.data.repositories.creator

import com.velvinor.partner.data.api.model.SchemeRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SchemeRequestCreator {
    suspend fun create(schemeIndex: Int): SchemeRequest =
        withContext(Dispatchers.Default) {
            return@withContext SchemeRequest(
                schemeIndex = schemeIndex
            )
        }
}
