/*
 * Builds the device-registration request body on Dispatchers.Default. It rejects a blank push
 * token, fixes the device type to android and passes the other fields through unchanged.
 */
package com.velvinor.partner.data.repositories.creator

import com.velvinor.partner.data.api.model.DeviceDetailRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DeviceDetailRequestCreator {

    suspend fun create(
        fcmToken: String,
        appVersion: String,
        deviceId: String,
        osVersion: String,
        userId: Int
    ): DeviceDetailRequest = withContext(Dispatchers.Default) {
        // A token made only of spaces also counts as blank, so " " throws IllegalArgumentException
        // before any request is built.
        if(fcmToken.isBlank()){
            throw IllegalArgumentException("Can't create request without fcmToken.")
        }

        DeviceDetailRequest(
            appVersion = appVersion,
            deviceId = deviceId,
            deviceToken = fcmToken,
            deviceType = "android",
            osVersion = osVersion,
            userId = userId
        )
    }
}
