package `in`.pelravex.lending.enach.screens.review

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ocd.salesbee.R

/**
 * The review screen's action that carries an argument (pelravex_nach_nav_graph), as Safe-Args
 * writes it: back to the physical mandate's steps after a failed upload, with the reason.
 */
class PelraVexEnachReviewFragmentDirections private constructor() {
    data class ErrorNavDirections(
        val message: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_pelraVexEnachReviewFragment_to_pelraVexPhysicalVerificationFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("message", this.message)
            return result
        }
    }
}
