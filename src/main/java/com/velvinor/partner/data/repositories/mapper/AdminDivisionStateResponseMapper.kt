/*
 * Converts state responses into state entities. Null names are skipped silently and blank ones are
 * logged and skipped, so the result may be shorter than the input or empty.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.StateResponse
import com.velvinor.partner.data.database.entity.AdminDivisionStateEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

object AdminDivisionStateResponseMapper {

    suspend fun map(responses: List<StateResponse>): List<AdminDivisionStateEntity> =
        withContext(Dispatchers.Default) {
            responses.mapNotNull { it.state }
                .mapNotNull { state ->
                    if (state.isBlank()) {
                        // The exception is created only to be logged. Nothing is thrown, and the
                        // null return removes the entry in mapNotNull.
                        IllegalArgumentException("Can't map empty state response!").also(Timber::e)
                        null
                    } else state
                }
                .map { state -> AdminDivisionStateEntity(state = state) }
        }
}
