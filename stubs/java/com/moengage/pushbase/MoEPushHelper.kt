// Stand-in for MoEngage's com.moengage.pushbase.MoEPushHelper (MoEngage SDK, no served package):
// recognises MoEngage push payloads by their "push_from" marker and keeps the app's push listener.
package com.moengage.pushbase

import com.moengage.pushbase.push.PushMessageListener

class MoEPushHelper private constructor() {

    var messageListener: PushMessageListener? = null
        private set

    fun isFromMoEngagePlatform(payload: Map<String, String>): Boolean = payload["push_from"] == "moengage"

    fun registerMessageListener(listener: PushMessageListener) {
        messageListener = listener
    }

    companion object {
        private val instance = MoEPushHelper()

        @JvmStatic
        fun getInstance(): MoEPushHelper = instance
    }
}
