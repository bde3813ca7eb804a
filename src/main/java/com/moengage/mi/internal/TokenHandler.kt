/*
 * Handles a newly received Mi Push token under one lock, so concurrent callbacks are processed one
 * at a time. A non-empty token is first posted to the main thread for every registered event
 * listener and then compared with the stored token. Only a new or changed token triggers the core
 * OEM token registration and is saved along with the push service name.
 */
package com.moengage.mi.internal

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.moengage.core.internal.MoEDispatcher
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.utils.MoEUtils
import com.moengage.mi.MoEMiPushHelper

object TokenHandler {
	private val lock = Any()

	@JvmStatic
	internal fun processPushToken(context: Context, token: String, registeredBy: String) {
		synchronized(lock) {
			Logger.v("MiPush_3.2.00_TokenHandler processPushToken() : Token: $token, Registered By: $registeredBy")
			if (!MoEUtils.isEmptyString(token)) {
				Handler(Looper.getMainLooper()).post {
					try {
						val listeners = MoEMiPushHelper.getInstance().eventListeners
						for (listener in listeners) {
							try {
								listener.onPushTokenReceived(token)
							} catch (e: Exception) {
								Logger.e("MiPush_3.2.00_TokenHandler notifyListeners() : ", e)
							}
						}
					} catch (e: Exception) {
						Logger.e("MiPush_3.2.00_TokenHandler notifyListeners: Exception: ", e)
					}
				}
				val repository = Injection.getRepository(context)
				val savedToken = repository.getSavedToken()
				// For example, saved "abc" and incoming "abc" give false, so nothing is resent; a
				// saved empty value or "abd" gives true.
				val shouldSendTokenToServer = if (!MoEUtils.isEmptyString(savedToken)) savedToken != token else true
				if (shouldSendTokenToServer) {
					Logger.v("MiPush_3.2.00_TokenHandler processPushToken() : Will try to send token to server. Token: $token")
					val messagingInstance = MoEDispatcher.getInstance(context)
					messagingInstance.deviceAddManager.registerOemPushToken(context)
					repository.savePushToken(token)
					repository.setPushService("MI_PUSH")
				} else {
					Logger.v("MiPush_3.2.00_TokenHandler processPushToken() : Token already sent to server. Need not resend again.")
				}
			} else {
				Logger.w("MiPush_3.2.00_TokenHandler processPushToken() : Passed push token is empty no processing required.")
			}
		}
	}
}
