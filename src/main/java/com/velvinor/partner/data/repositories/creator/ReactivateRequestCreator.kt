package com.velvinor.partner.data.repositories.creator

import com.velvinor.partner.data.api.model.LogPayload
import com.velvinor.partner.data.api.model.ReactivationRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ReactivateRequestCreator {
    suspend fun createReactivationRequest(userId: String, logType: String): ReactivationRequest =
        withContext(Dispatchers.Default) {
            // The userId argument is sent as the payload's userId; logType passes through
            // unchanged.
            return@withContext ReactivationRequest(
                logPayload = LogPayload(userId = userId),
                logType = logType
            )
        }
}
