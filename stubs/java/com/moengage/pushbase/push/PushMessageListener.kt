// Stand-in for MoEngage's com.moengage.pushbase.push.PushMessageListener (MoEngage SDK, no served
// package): the hooks the app overrides for a MoEngage push. By default a click opens the app.
package com.moengage.pushbase.push

import android.app.Activity
import android.content.Context
import android.os.Bundle

open class PushMessageListener {

    open fun onHandleRedirection(activity: Activity, payload: Bundle) {
        activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let { intent ->
            intent.putExtras(payload)
            activity.startActivity(intent)
        }
    }

    open fun onNotificationReceived(context: Context, payload: Bundle) = Unit
}
