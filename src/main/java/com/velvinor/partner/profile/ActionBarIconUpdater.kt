/*
 * Swaps the action bar's home-as-up icon whenever the navigation destination changes: the profile
 * details destination gets a close icon and every other destination a back icon. Nothing happens
 * when the activity has no support action bar.
 */
package com.velvinor.partner.profile

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.ocd.salesbee.R

class ActionBarIconUpdater(private val activity: AppCompatActivity) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val iconRes = if (destination.id == R.id.profileDetailsFragment) {
            R.drawable.ic_actionbar_close
        } else {
            R.drawable.ic_actionbar_back
        }
        activity.supportActionBar?.setHomeAsUpIndicator(iconRes)
    }
}
