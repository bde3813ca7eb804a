package com.velvinor.partner.data.repositories.creator

import com.velvinor.partner.data.api.model.LogPayload
import com.velvinor.partner.data.api.model.ReactivationRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ReactivateRequestCreator {
    suspend fun createReactivationRequest(userId: String, logType: String): ReactivationRequest =
        withContext(Dispatchers.Default) {
            // The userId argument is sent as the payload's mobileNumber; logType passes through
            // unchanged.
            return@withContext ReactivationRequest(
                payload = LogPayload(mobileNumber = userId),
                logType = logType
            )
        }
}
