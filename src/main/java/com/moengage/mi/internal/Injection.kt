/*
 * Hands out one MiPushRepository per process, built on first request under double-checked locking
 * from that caller's context and the current SdkConfig.
 */
package com.moengage.mi.internal

import android.content.Context
import com.moengage.core.SdkConfig

/**
 * Provides a lazily created, shared [MiPushRepository].
 */
object Injection {
	private val lock = Any()
	@Volatile private var repository: MiPushRepository? = null

	@JvmStatic
	fun getRepository(context: Context): MiPushRepository {
		if (repository == null) {
			synchronized(lock) {
				if (repository == null) {
					repository = MiPushRepository(context, SdkConfig.getConfig())
				}
			}
		}
		return repository!!
	}
}
