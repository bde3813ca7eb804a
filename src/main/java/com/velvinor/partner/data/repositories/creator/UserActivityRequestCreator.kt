/*
 * Builds the user activity request on the Default dispatcher from the OS version, prefixed with a
 * platform name; "14" becomes "Android 14".
 */
package com.velvinor.partner.data.repositories.creator

import com.velvinor.partner.data.api.model.UserActivityRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object UserActivityRequestCreator {

    suspend fun create(osVersion: String): UserActivityRequest = withContext(Dispatchers.Default) {
        UserActivityRequest("Android $osVersion")
    }
}
