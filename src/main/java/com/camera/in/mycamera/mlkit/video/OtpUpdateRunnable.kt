/*
 * Stores a new code in the fragment's otp field and shows it in the fragment's code text view.
 */
package com.camera.`in`.mycamera.mlkit.video

class OtpUpdateRunnable(private val fragment: TorvenorVideoFragment, private val otp: String) : Runnable {
    override fun run() {
        fragment.otp = otp
        fragment.txt_otp_torvenor.text = otp
    }
}
