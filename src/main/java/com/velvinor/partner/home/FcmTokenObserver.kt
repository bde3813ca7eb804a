/*
 * Forwards the first non-blank Firebase token to MoEngage.
 */
package com.velvinor.partner.home

import androidx.lifecycle.Observer
import com.moengage.firebase.MoEFireBaseHelper

class FcmTokenObserver(private val activity: MainActivity) : Observer<String> {
    override fun onChanged(fcmToken: String) {
        if (fcmToken.isNotBlank()) {
            MoEFireBaseHelper.getInstance().passPushToken(activity.applicationContext, fcmToken)
            // Detaching every observer the activity holds on fcmToken makes the hand-off happen
            // once; blank tokens are skipped and observation continues.
            activity.viewModel.fcmToken.removeObservers(activity)
        }
    }
}
