/*
 * Gives the scan-info screen its single navigation action, as a NavDirections with no arguments.
 */
package `in`.pelravex.lending.onboarding.screens.panscaninfo

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ocd.salesbee.R

/** The PAN scan-info screen's action, as Safe-Args writes it. */
class PelraVexPanScanInfoFragmentDirections private constructor() {
    companion object {
        /**
         * Returns a new ActionOnlyNavDirections on each call; its arguments bundle is empty.
         */
        fun actionPelraVexPanScanInfoFragmentToPelraVexPanUploadCameraFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_pelraVexPanScanInfoFragment_to_pelraVexPanUploadCameraFragment)
    }
}
