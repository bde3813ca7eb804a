/*
 * Builds broadcast PendingIntents that carry a user's reaction to a notification to a
 * NotificationReceiver subclass. The reaction key, the identifier and an optional bundle travel as
 * extras for the receiver to read back.
 */
package com.velvinor.partner.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

class NotificationIntent(
    val context: Context,
    val receiver: Class<out NotificationReceiver>,
    val identifier: String
) {

    val receiverClassName: String = receiver.simpleName
    var intentIndex = 0

    fun getPendingIntent(reaction: NotificationUserReaction, bundle: Bundle?): PendingIntent {
        intentIndex++
        val intent = Intent(context, receiver).apply {
            // The incremented index makes each action distinct, so FLAG_UPDATE_CURRENT does not
            // overwrite an earlier intent that shares the reaction's request code. For example,
            // the second CLICK for identifier "x" on receiver Foo gets "ACTION_Foo_click_x_2".
            action = "ACTION_${receiverClassName}_${reaction.key}_${this@NotificationIntent.identifier}_${intentIndex}"
            putExtra(NotificationReceiver.EXTRA_REACTION, reaction.key)
            putExtra(NotificationReceiver.EXTRA_IDENTIFIER, this@NotificationIntent.identifier)
            putExtra(NotificationReceiver.EXTRA_BUNDLE, bundle)
        }

        val flag = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        }

        return PendingIntent.getBroadcast(context, reaction.requestCode, intent, flag)
    }
}
