/*
 * Wraps another LocalRepository and passes every call to it unchanged. Callers depend on this
 * type, while the storage behavior comes from the injected implementation.
 */
package com.moengage.hms.pushkit.internal.repository

import com.moengage.core.model.FeatureStatus

/**
 * @suppress
 */
internal class PushKitRepository(private val localRepository: LocalRepository) : LocalRepository {

    override fun savePushToken(token: String) {
        localRepository.savePushToken(token)
    }

    override fun setPushService(serviceName: String) {
        localRepository.setPushService(serviceName)
    }

    override fun getPushToken(): String {
        return localRepository.getPushToken()
    }

    override fun getFeatureStatus(): FeatureStatus {
        return localRepository.getFeatureStatus()
    }
}
