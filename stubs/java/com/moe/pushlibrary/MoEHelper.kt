// Stand-in for MoEngage's com.moe.pushlibrary.MoEHelper (MoEngage SDK, no served package): keeps
// the user attributes and tracked events in memory instead of sending them to MoEngage.
package com.moe.pushlibrary

import android.content.Context
import com.moengage.core.Properties
import com.moengage.core.model.AppStatus

class MoEHelper private constructor() {
    val userAttributes = LinkedHashMap<String, Any?>()
    val events = ArrayList<Pair<String, Properties>>()
    var appStatus: AppStatus? = null
        private set

    fun setAppStatus(status: AppStatus) { appStatus = status }
    fun setUniqueId(id: Any?) { userAttributes["USER_ATTRIBUTE_UNIQUE_ID"] = id }
    fun setNumber(number: String?) { userAttributes["USER_ATTRIBUTE_USER_MOBILE"] = number }
    fun setUserAttribute(key: String, value: Any?) { userAttributes[key] = value }
    fun trackEvent(name: String, properties: Properties) { events += name to properties }

    companion object {
        private val instance = MoEHelper()

        @JvmStatic
        fun getInstance(context: Context): MoEHelper = instance
    }
}
