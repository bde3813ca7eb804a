/*
 * STAND-IN for the entry class of the device-risk SDK (mobileriskmanager). That SDK registers the
 * user with its own service and then collects device data (SMS, call logs, apps, location ...) and
 * uploads it on a schedule; the collectors, the scheduler and that service are not rebuilt (see
 * README). This class has only what its callers, the lending module's RiskViewModel and the native
 * onboarding's ConsentViewModel, use:
 * createUser registers the user locally and answers with a user token made from the key and the
 * customer, and the periodic sync is only recorded (its frequency, and that it was started);
 * nothing is collected or sent.
 */
package `in`.pelravex.mobileriskmanager

import androidx.annotation.Keep

import java.util.UUID

@Keep
class PelraVex {

    /** Answers of createUser: the user's token, or an error code. */
    interface PelraVexAuthCallback {
        fun onSuccess(authToken: String)

        fun onError(@FbcErrorCode errorCode: Int)
    }

    /** An error code of the SDK, e.g. 7671: no network connection. */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER)
    annotation class FbcErrorCode

    /** How often the device data would be synced, in seconds. */
    fun setSyncFrequency(seconds: Long) {
        syncFrequencySeconds = seconds
    }

    fun startPeriodicSync() {
        periodicSyncStarted = true
    }

    companion object {
        private val users = mutableMapOf<String, String>()
        private var syncFrequencySeconds = 0L
        private var periodicSyncStarted = false

        /**
         * Registers [customerId] under [apiKey] and answers on the calling thread; the same pair
         * always gets the same token.
         */
        @JvmStatic
        fun createUser(apiKey: String, customerId: String, callback: PelraVexAuthCallback) {
            val token = synchronized(users) {
                users.getOrPut("$apiKey:$customerId") {
                    UUID.nameUUIDFromBytes("$apiKey:$customerId".toByteArray()).toString()
                }
            }
            callback.onSuccess(token)
        }
    }
}
