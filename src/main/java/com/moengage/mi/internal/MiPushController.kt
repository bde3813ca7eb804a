/*
 * Drives Mi Push registration on Xiaomi devices and relays non-MoEngage Mi messages to app
 * listeners. initMiPushIfRequired queues background work that checks the push opt-out flag and the
 * device and config preconditions, then registers with MiPushClient only from the app's main
 * process. Callers can request a retry through scheduleTokenRegistrationRetry, which runs
 * initMiPushIfRequired again after the configured interval on a single-thread scheduler. That
 * scheduler is shared state: onAppBackground shuts it down, cancelling pending retries, and the
 * next foreground retry rebuilds it. Listener callbacks are posted to the main looper.
 */
package com.moengage.mi.internal

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import com.moengage.core.MoECallbacks
import com.moengage.core.MoEngage
import com.moengage.core.SdkConfig
import com.moengage.core.internal.executor.TaskManager
import com.moengage.core.internal.executor.Work
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.remoteconfig.RConfigManager
import com.moengage.core.internal.storage.StorageProvider
import com.moengage.core.internal.utils.MoEUtils
import com.moengage.core.listeners.AppBackgroundListener
import com.moengage.mi.MoEMiPushHelper
import com.xiaomi.mipush.sdk.MiPushClient
import com.xiaomi.mipush.sdk.MiPushMessage
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

object MiPushController : AppBackgroundListener {
	private var scheduler: ScheduledExecutorService? = null

	/**
	 * Runs once, when the object is first touched, so background events reach onAppBackground only
	 * after some member of this object has been used.
	 */
	init {
		MoECallbacks.getInstance().addAppBackgroundListener(this)
	}

	fun initMiPushIfRequired(context: Context) {
		Logger.v("MiPush_3.2.00_MiPushController initMiPushIfRequired() : Will try to initialise Mi Push.")
		val work = Work {
			val repository = Injection.getRepository(context)
			val isOptedOut = StorageProvider.getRepository(repository.context, repository.sdkConfig).devicePreferences.isPushOptedOut
			if (!isOptedOut && canRegisterForPush()) {
				initialiseMiPush(context)
			} else {
				Logger.v("MiPush_3.2.00_MiPushController Pre-conditions not met, cannot initialise Mi Push.")
			}
		}
		TaskManager.getInstance().execute(work)
	}

	private fun canRegisterForPush(): Boolean {
		// The cheap checks come first: the exact manufacturer string and the local registration
		// switch are tested before the hidden MIUI property is read.
		if (Build.MANUFACTURER != "Xiaomi" || !SdkConfig.getConfig().push.miPush.isRegistrationEnabled) {
			return false
		}
		val miUiVersion = getMiUiVersion()
		Logger.v("MiPush_3.2.00_MiPushController canRegisterForPush() : Mi-Ui version: $miUiVersion")
		val config = SdkConfig.getConfig()
		// All four must hold: a non-empty MIUI version code, Mi Push enabled in remote config, and
		// a non-empty app id and app key.
		return !MoEUtils.isEmptyString(miUiVersion) && RConfigManager.config.isMiPushEnabled
				&& !MoEUtils.isEmptyString(config.push.miPush.appId)
				&& !MoEUtils.isEmptyString(config.push.miPush.appKey)
	}

	// Reads the MIUI version through the hidden SystemProperties API.
	private fun getMiUiVersion(): String? {
		try {
			val classLoader = this.javaClass.classLoader ?: return null
			val clazz = classLoader.loadClass("android.os.SystemProperties")
			val method = clazz.getDeclaredMethod("get", String::class.java)
			// The static get ignores the receiver argument; any reflection failure lands in the
			// catch and yields null, which blocks registration.
			return method.invoke(clazz, "ro.miui.ui.version.code") as String
		} catch (e: Exception) {
			Logger.e("MiPush_3.2.00_MiPushController getMiUiVersion() : MiUI version not found.")
		}
		return null
	}

	private fun initialiseMiPush(context: Context) {
		try {
			Logger.v("MiPush_3.2.00_MiPushController initialiseMiPush() : Will initialise Mi Push if required.")
			// Registration only proceeds when shouldInit finds this pid running under the package
			// name, that is, the main process; other processes just log.
			if (!shouldInit(context)) {
				Logger.v("MiPush_3.2.00_MiPushController initialiseMiPush() : Mi Push service already running need to re-initialise")
			} else {
				Logger.v("MiPush_3.2.00_MiPushController initialiseMiPush() : Will register for Mi Push")
				MiPushClient.registerPush(context.applicationContext, SdkConfig.getConfig().push.miPush.appId, SdkConfig.getConfig().push.miPush.appKey)
			}
		} catch (e: Exception) {
			Logger.e("MiPush_3.2.00_MiPushController initialiseMiPush() : Exception: ", e)
		}
	}

	internal fun notifyNonMoEngageMessage(context: Context, message: MiPushMessage, notifyType: NotifyType) {
		// Listeners run on the main thread, and each call has its own try, so one throwing
		// listener does not stop the rest.
		Handler(Looper.getMainLooper()).post {
			try {
				@Suppress("DEPRECATION")
				when (notifyType) {
					NotifyType.NOTIFICATION_RECEIVED -> {
						val listeners = MoEMiPushHelper.getInstance().eventListeners
						for (listener in listeners) {
							try {
								listener.onMessageReceived(context, message)
							} catch (e: Exception) {
								Logger.e("MiPush_3.2.00_MiPushController notifyNonMoEngageMessage() : ", e)
							}
						}
					}
					NotifyType.NOTIFICATION_CLICK -> {
						val listeners = MoEMiPushHelper.getInstance().eventListeners
						for (listener in listeners) {
							try {
								listener.onMessageClicked(context, message)
							} catch (e: Exception) {
								Logger.e("MiPush_3.2.00_MiPushController notifyNonMoEngageMessage() : ", e)
							}
						}
					}
				}
			} catch (e: Exception) {
				Logger.e("MiPush_3.2.00_MiPushController notifyNonMoEngageMessage() : ", e)
			}
		}
	}

	override fun onAppBackground(context: Context) {
		try {
			Logger.v("MiPush_3.2.00_MiPushController goingToBackground() : Will shutdown scheduler.")
			// shutdownNow drops scheduled retries; a later foreground retry builds a new
			// scheduler.
			if (scheduler != null && scheduler?.isShutdown == false) {
				scheduler?.shutdownNow()
			}
		} catch (e: Exception) {
			Logger.e("MiPush_3.2.00_MiPushController goingToBackground() : ", e)
		}
	}

	fun scheduleTokenRegistrationRetry(context: Context) {
		try {
			// Retries are only scheduled while the app is in the foreground, which pairs with the
			// shutdown in onAppBackground.
			if (!MoEngage.isAppForeground()) {
				return
			}
			Logger.v("MiPush_3.2.00_MiPushController scheduleTokenRegistrationRetry() : Will schedule token registration retry.")
			val corePoolSize = 1
			if (scheduler == null || scheduler?.isShutdown == true) {
				scheduler = Executors.newScheduledThreadPool(corePoolSize)
			}
			val task = Runnable { initMiPushIfRequired(context) }
			// The delay is tokenRetryInterval seconds: with 30, initMiPushIfRequired runs again 30
			// s later and re-checks every precondition.
			scheduler?.schedule(task, SdkConfig.getConfig().push.tokenRetryInterval.toLong(), TimeUnit.SECONDS)
		} catch (e: Exception) {
			Logger.e("MiPush_3.2.00_MiPushController scheduleTokenRegistrationRetry() : ", e)
		}
	}

	/**
	 * Looks for the entry whose pid equals ours and whose process name equals the package name.
	 */
	fun shouldInit(context: Context): Boolean {
		val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
		val processInfos = am.runningAppProcesses
		val mainProcessName = context.packageName
		val myPid = Process.myPid()
		for (info in processInfos!!) {
			if (info.pid == myPid && mainProcessName == info.processName) {
				return true
			}
		}
		return false
	}
}
