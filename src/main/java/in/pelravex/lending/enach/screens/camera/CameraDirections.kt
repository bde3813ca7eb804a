package `in`.pelravex.lending.enach.screens.camera

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ocd.salesbee.R

/**
 * The camera's action (pelravex_nach_nav_graph), as Safe-Args writes it: to the review of the
 * photo just taken.
 */
class CameraDirections private constructor() {
    data class SourceNavDestination(
        val path: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_pelraVexCameraFragment_to_pelraVexEnachReviewFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("path", this.path)
            return result
        }
    }
}
