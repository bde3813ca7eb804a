/*
 * Click handler that asks the activity's app update manager to finish the update.
 */
package com.velvinor.partner.home

import android.view.View

class AppUpdateClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.appUpdateManager.completeUpdate()
    }
}
