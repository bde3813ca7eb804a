/*
 * Handles Play Core update info for an update the activity may need to resume. A
 * developer-triggered update already in progress is restarted as an immediate flow; otherwise an
 * update whose install status is downloaded is handed to completeUpdate.
 */
package com.velvinor.partner.home

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class ImmediateUpdateListener(private val activity: MainActivity): OnSuccessListener<AppUpdateInfo>
{
    override fun onSuccess(appUpdateInfo: AppUpdateInfo?) {
        // The downloaded check runs only when no update is in progress; request code 1 matches the
        // one UpdateFlowListener passes.
        if (appUpdateInfo!!.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            // If an in-app update is already running, resume the update.
            activity.appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.IMMEDIATE,
                activity,
                1
            )
        } else if(appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            activity.completeUpdate()
        }
    }
}
