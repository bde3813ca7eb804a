/*
 * Starts a Play Core update flow when the store reports an update as available. The constructor
 * flag picks immediate or flexible; the chosen type is written to the activity's updateType before
 * the allowed check, and a flexible flow registers the activity's install state listener first.
 */
package com.velvinor.partner.home

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class UpdateFlowListener(private val activity: MainActivity, isImmediate: Boolean): OnSuccessListener<AppUpdateInfo>
{
    private val requestedUpdateType = if(isImmediate) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE
    override fun onSuccess(appUpdateInfo: AppUpdateInfo?) {
        if (appUpdateInfo!!.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            // updateType is set even when the type turns out not allowed, so the activity holds
            // the last requested type whenever an update was available.
            activity.updateType = requestedUpdateType
            // Nothing starts when Play disallows the requested type; no fallback to the other type
            // is tried.
            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(requestedUpdateType))) {
                // Flexible updates report their progress through the install state listener
                if(activity.updateType == AppUpdateType.FLEXIBLE)
                    activity.appUpdateManager.registerListener(activity.installStateUpdatedListener)
                // Request code 1 is the same one ImmediateUpdateListener uses, so results from
                // both flows share one code.
                activity.appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    activity.updateType,
                    activity,
                    1
                )
            }
        }
    }
}
