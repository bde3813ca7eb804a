/*
 * Thin wrapper that resolves the core storage repository for the held context and SdkConfig on
 * every call, reading and writing the OEM push token, the push service name and the feature
 * status.
 */
package com.moengage.mi.internal

import android.content.Context
import com.moengage.core.SdkConfig
import com.moengage.core.internal.storage.StorageProvider
import com.moengage.core.model.FeatureStatus

class MiPushRepository(val context: Context, val sdkConfig: SdkConfig) {
	internal fun getSavedToken(): String = StorageProvider.getRepository(context, sdkConfig).getPushTokens().oemToken

	internal fun savePushToken(pushToken: String) = StorageProvider.getRepository(context, sdkConfig).storePushToken("mi_push_token", pushToken)

	internal fun setPushService(serviceName: String) = StorageProvider.getRepository(context, sdkConfig).storePushService(serviceName)

	fun getFeatureStatus(): FeatureStatus = StorageProvider.getRepository(context, sdkConfig).getFeatureStatus()
}
