// Stand-in for MoEngage's com.moe.pushlibrary.models.GeoLocation (MoEngage SDK, no served package).
package com.moe.pushlibrary.models

data class GeoLocation(val latitude: Double, val longitude: Double)
