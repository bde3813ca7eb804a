/*
 * Offers the PAN upload screen's two actions, each a NavDirections that wraps only an action id
 * from the navigation graph.
 */
package `in`.pelravex.lending.onboarding.screens.panupload

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ocd.salesbee.R

/** The PAN upload screen's actions, as Safe-Args writes them. */
class PelraVexPanUploadFragmentDirections private constructor() {
    companion object {
        /**
         * Leads on to the personal-info form, with no arguments.
         */
        fun actionPelraVexPanUploadFragmentToPelraVexPersonalInfoFragment2(): NavDirections =
            ActionOnlyNavDirections(R.id.action_pelraVexPanUploadFragment_to_pelraVexPersonalInfoFragment2)

        /**
         * Leads to the scan-info screen, whose own action leads on to the camera.
         */
        fun actionPelraVexPanUploadFragmentToPelraVexPanScanInfoFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_pelraVexPanUploadFragment_to_pelraVexPanScanInfoFragment)
    }
}
