// Stand-in for MoEngage's com.moengage.pushbase.MoEPushHelper (MoEngage SDK, no served package):
// recognises MoEngage push payloads by their "push_from" marker.
package com.moengage.pushbase

class MoEPushHelper private constructor() {

    fun isFromMoEngagePlatform(payload: Map<String, String>): Boolean = payload["push_from"] == "moengage"

    companion object {
        private val instance = MoEPushHelper()

        @JvmStatic
        fun getInstance(): MoEPushHelper = instance
    }
}
