/*
 * Updates BoardingActivity's chrome each time navigation reaches a destination. It sets the
 * progress bar from a per-destination table, animating the change. On the benefits screen it fades
 * the benefits background in and the progress bar out, and it reverses both fades on every other
 * screen.
 */
package com.velvinor.partner.boarding

import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.ocd.salesbee.R

class BoardingActivityDestinationListener(private val activity: BoardingActivity) :
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Destinations missing from PROGRESS_VALUES get 0.
        val progressValue = BoardingActivity.PROGRESS_VALUES[destination.id] ?: 0
        activity.binding.boardingProgress.setProgressCompat(progressValue, true)
        val restricted = (destination.id == R.id.benefitsFragment)
        ViewCompat.animate(activity.binding.benefitsBackground)
            .alpha(if (restricted) 1f else 0f).start()
        ViewCompat.animate(activity.binding.boardingProgress)
            .alpha(if (restricted) 0f else 1f).start()
    }
}
