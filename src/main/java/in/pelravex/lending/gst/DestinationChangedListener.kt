/*
 * Listens for navigation destination changes in the GST activity, but its callback is empty, so
 * each change is ignored.
 */
package `in`.pelravex.lending.gst

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

internal class DestinationChangedListener(private val activity: PelraVexGstMainActivity) :
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
    }
}
