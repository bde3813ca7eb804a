/*
 * Routes MoEngage push taps and arrivals by the payload's "gcm_activityName" value. On a tap, the
 * two known class names map to a navigation destination id. That id is passed to MainActivity as
 * "target_fragment". Any other value falls back to the library's default redirection. On arrival,
 * a message naming the notifications screen also increments a stored notification count in the
 * background.
 */
package com.velvinor.partner.fcm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.moengage.pushbase.push.PushMessageListener
import com.ocd.salesbee.R
import com.velvinor.partner.data.database.AppSettingsImpl
import com.velvinor.partner.data.database.dataStore
import com.velvinor.partner.home.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Handles clicks on MoEngage push notification
 */
class MoEngagePushMessageListener : PushMessageListener() {

    /**
     * handles click actions and redirections
     */
    override fun onHandleRedirection(activity: Activity, payload: Bundle) {
        // A missing key becomes an empty string, which matches neither constant and so reaches the
        // else branch.
        val moengageActivity = payload.getString("gcm_activityName") ?: ""

        val fragmentId = when (moengageActivity) {
            NOTIFICATIONS_FRAGMENT -> R.id.navigation_notifications
            LAUNCH_ACTIVITY -> R.id.navigation_home
            else -> null
        }

        if (fragmentId != null) {
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra("target_fragment", fragmentId)
            activity.startActivity(intent)
        } else {
            // Unrecognised targets are left entirely to MoEngage's own redirection handling.
            super.onHandleRedirection(activity, payload)
        }
    }

    /**
     * Increments the general notification count if a new notification targets the notifications screen
     */
    override fun onNotificationReceived(context: Context, payload: Bundle) {
        // The library's normal handling runs first, and the count update below is done in addition
        // to it.
        super.onNotificationReceived(context, payload)
        val moengageActivity = payload.getString("gcm_activityName") ?: ""
        when (moengageActivity) {
            NOTIFICATIONS_FRAGMENT -> {
                val appSettings = AppSettingsImpl(context.dataStore)
                // GlobalScope ties the write to no lifecycle, so this method returns before the
                // increment finishes.
                GlobalScope.launch(Dispatchers.IO) {
                    appSettings.incrementGeneralNotificationCount()
                }
            }

            // Arrivals for LaunchActivity, like any other value, change no stored state.
            LAUNCH_ACTIVITY -> {

            }
        }
    }

    companion object {
        /**
         * Matching uses these exact strings, so the payload must carry the full class names as
         * written here.
         */
        private const val NOTIFICATIONS_FRAGMENT =
            "com.velvinor.partner.notifications.AllNotificationsFragment"
        private const val LAUNCH_ACTIVITY =
            "com.velvinor.partner.LaunchActivity"
    }
}
