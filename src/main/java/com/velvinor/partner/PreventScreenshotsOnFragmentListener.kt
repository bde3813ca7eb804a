/*
 * Turns FLAG_SECURE on or off for an Activity window each time navigation changes destination.
 * While the catalogue, product details, promotion details or cart screen is shown, the window
 * content is blocked from screenshots and from non-secure displays. It must be registered on a
 * NavController to take effect.
 */
package com.velvinor.partner

import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.ocd.salesbee.R

class PreventScreenshotsOnFragmentListener(private val window: Window) :
    NavController.OnDestinationChangedListener
{
    companion object {
        private val DISALLOW_DESTINATION_IDS = setOf(
            R.id.navigation_catalogue,
            R.id.productDetailsFragment,
            R.id.promotionDetailsFragment,
            R.id.cartFragment
        )
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, bundle: Bundle?) {
        // Only the listed destinations are marked secure; all others clear the flag again.
        val flag = if (DISALLOW_DESTINATION_IDS.contains(destination.id)) {
            WindowManager.LayoutParams.FLAG_SECURE
        } else {
            0
        }
        // The FLAG_SECURE mask limits the change to that one bit, so other window flags are kept.
        window.setFlags(flag, WindowManager.LayoutParams.FLAG_SECURE)
    }
}
