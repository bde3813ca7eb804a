package com.velvinor.partner.domain

interface DeviceRepository {

    /** Sends the device's push token to the server in the background. */
    fun sendDeviceDetailsToServer(fcmToken: String)
}
