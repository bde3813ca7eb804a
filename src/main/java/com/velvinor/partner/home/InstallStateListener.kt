/*
 * Reacts to Play Core install state changes for the activity's in-app update flow.
 */
package com.velvinor.partner.home

import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.ocd.salesbee.R
import timber.log.Timber

/**
 * Completes the update once it is downloaded and reports a failed update with a snackbar.
 */
class InstallStateListener(private val activity: MainActivity) : InstallStateUpdatedListener {

    override fun onStateUpdate(state: InstallState) {
        when (state.installStatus()) {
            // The activity's completeUpdate runs here once the download finishes.
            InstallStatus.DOWNLOADED -> activity.completeUpdate()
            InstallStatus.FAILED -> {
                // The error code is logged so the failure cause is visible without the snackbar.
                Timber.e("Update failed with error code ${state.installErrorCode()}.")

                // With indefinite length the snackbar stays up until dismissed or replaced.
                Snackbar.make(
                    activity.binding.rootView, activity.getString(R.string.update_failed),
                    Snackbar.LENGTH_INDEFINITE
                ).apply {
                    // Anchoring places the snackbar above the bottom navigation instead of
                    // covering it.
                    anchorView = activity.binding.bottomNavView
                    show()
                }
            }
            else -> {

            }
        }
    }

}
