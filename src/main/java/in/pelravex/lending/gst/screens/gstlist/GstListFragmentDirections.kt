/*
 * Builds the two navigation actions out of the GST list, each carrying one GSTIN. The class cannot
 * be constructed and both action types are private, so the companion functions are the only way
 * in, and callers see just NavDirections to hand to a NavController.
 */
package `in`.pelravex.lending.gst.screens.gstlist

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ocd.salesbee.R

/**
 * The GST list's actions that carry a GSTIN (pelravex_gst_nav_graph), as Safe-Args writes them.
 */
class GstListFragmentDirections private constructor() {
    /**
     * As a data class, two such actions with the same GSTIN are equal.
     */
    private data class ActionPelraVexGstListFragmentToPelraVexGstInProgressFragment2(
        val gstin: String
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_pelraVexGstListFragment_to_pelraVexGstInProgressFragment2

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The destination reads the GSTIN back under the key "gstin", which must match the
            // argument name it declares.
            result.putString("gstin", this.gstin)
            return result
        }
    }

    private data class ActionPelraVexGstListFragmentToPelraVexGstDocFragment(
        val gstin: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_pelraVexGstListFragment_to_pelraVexGstDocFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("gstin", this.gstin)
            return result
        }
    }

    companion object {
        fun actionPelraVexGstListFragmentToPelraVexGstInProgressFragment2(gstin: String): NavDirections =
            ActionPelraVexGstListFragmentToPelraVexGstInProgressFragment2(gstin)

        fun actionPelraVexGstListFragmentToPelraVexGstDocFragment(gstin: String): NavDirections =
            ActionPelraVexGstListFragmentToPelraVexGstDocFragment(gstin)
    }
}
