// Stand-in for MoEngage's com.moengage.firebase.MoEFireBaseHelper (MoEngage SDK, no served
// package): keeps the push token and the payloads handed to it, since there is no MoEngage
// service to pass them on to.
package com.moengage.firebase

import android.content.Context

class MoEFireBaseHelper private constructor() {
    var pushToken: String? = null
        private set
    val payloads = ArrayList<Map<String, String>>()

    fun passPushToken(context: Context, token: String) { pushToken = token }
    fun passPushPayload(context: Context, payload: Map<String, String>) { payloads += payload }

    companion object {
        private val instance = MoEFireBaseHelper()

        @JvmStatic
        fun getInstance(): MoEFireBaseHelper = instance
    }
}
