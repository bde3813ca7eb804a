// Stand-in for MoEngage's com.moengage.core.Properties (MoEngage SDK, no served package): the
// attributes of one tracked event, kept in memory.
package com.moengage.core

class Properties {
    val attributes = LinkedHashMap<String, Any?>()

    fun addAttribute(key: String, value: Any?): Properties {
        attributes[key] = value
        return this
    }
}
