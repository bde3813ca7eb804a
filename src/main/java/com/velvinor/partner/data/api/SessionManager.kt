/*
 * Stores the auth token in settings and in a memory cache that the interceptor reads first.
 */
package com.velvinor.partner.data.api

import com.velvinor.partner.domain.AppSettings

class SessionManager(val appSettings: AppSettings) {
    var _authTokenCache: String? = null
    suspend fun setAuthToken(token: String) {
        appSettings.setAuthToken(token)
        _authTokenCache = token
    }


}
