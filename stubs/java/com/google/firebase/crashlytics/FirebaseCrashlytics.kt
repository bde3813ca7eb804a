// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (no served package): keeps the
// recorded log lines and exceptions in memory instead of uploading them.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    val logs = ArrayList<String>()
    val exceptions = ArrayList<Throwable>()

    fun log(message: String) { logs += message }
    fun recordException(throwable: Throwable) { exceptions += throwable }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
