/*
 * Builds the review screen's one navigation action. The companion's factory returns a private data
 * class that pairs the graph's action id with a bundle holding the media id and the PAN number.
 */
package `in`.pelravex.lending.onboarding.screens.review

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ocd.salesbee.R

/** The PAN picture review's action, as Safe-Args writes it: to the PAN details, with what was read. */
class PelraVexReviewPanFragmentDirections private constructor() {
    private data class ActionPelraVexReviewPanFragmentToPelraVexPanUpdateInfoFragment2(
        val mediaId: String,
        val panNumber: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_pelraVexReviewPanFragment_to_pelraVexPanUpdateInfoFragment2

        /**
         * Both values go in as strings under "mediaId" and "panNumber"; the receiving screen reads
         * its arguments by these keys.
         */
        override fun getArguments(): Bundle = Bundle().apply {
            putString("mediaId", mediaId)
            putString("panNumber", panNumber)
        }
    }

    companion object {
        fun actionPelraVexReviewPanFragmentToPelraVexPanUpdateInfoFragment2(mediaId: String, panNumber: String): NavDirections =
            ActionPelraVexReviewPanFragmentToPelraVexPanUpdateInfoFragment2(mediaId, panNumber)
    }
}
