/*
 * Implements LocalRepository by forwarding every call to the core SDK's CoreRepository. Each
 * method gets that repository through getCoreRepository. It reuses the instance held in
 * StorageProvider, or else builds one from a remote repository, a core local repository and the
 * SdkConfig and stores it there for later callers.
 */
package com.moengage.hms.pushkit.internal.repository

import android.content.Context
import com.moengage.core.SdkConfig
import com.moengage.core.internal.storage.StorageProvider
import com.moengage.core.internal.storage.repository.CoreRepository
import com.moengage.core.internal.storage.repository.remote.ApiManager
import com.moengage.core.internal.storage.repository.remote.RemoteRepositoryImpl
import com.moengage.core.model.FeatureStatus

/**
 * @suppress
 */
internal class LocalRepositoryImpl(private val context: Context, private val sdkConfig: SdkConfig) :
    LocalRepository {

    override fun savePushToken(token: String) {
        // The token is stored under a fixed key name passed as the first argument to
        // storePushToken.
        getCoreRepository().storePushToken("mi_push_token", token)
    }

    override fun setPushService(serviceName: String) {
        getCoreRepository().storePushService(serviceName)
    }

    override fun getPushToken(): String {
        return getCoreRepository().getPushTokens().oemToken
    }

    override fun getFeatureStatus(): FeatureStatus {
        return getCoreRepository().getFeatureStatus()
    }

    // Lazily creates the shared core repository with double-checked locking.
    private fun getCoreRepository(): CoreRepository {
        return StorageProvider.repository ?: synchronized(StorageProvider::class.java) {
            // Reads again under the lock, so a repository that another thread set in the meantime
            // is reused rather than replaced.
            val repository = StorageProvider.repository ?: CoreRepository(
                RemoteRepositoryImpl(ApiManager()),
                com.moengage.core.internal.storage.repository.local.LocalRepositoryImpl(context, sdkConfig),
                sdkConfig
            )
            StorageProvider.repository = repository
            repository
        }
    }
}
