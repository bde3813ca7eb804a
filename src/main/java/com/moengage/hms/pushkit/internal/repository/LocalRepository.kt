/*
 * Declares the storage operations the PushKit module needs: push token, push service name and
 * feature status.
 */
package com.moengage.hms.pushkit.internal.repository

import com.moengage.core.model.FeatureStatus

internal interface LocalRepository {

    fun savePushToken(token: String)

    fun getPushToken(): String

    fun setPushService(serviceName: String)
    fun getFeatureStatus(): FeatureStatus
}
