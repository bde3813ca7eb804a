package `in`.pelravex.lending.enach.screens.intermediate

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ocd.salesbee.R

/**
 * The sheet's action to the e-mandate page with the AutoPay mode chosen ("generatedUrl"; null for
 * the default) (pelravex_nach_nav_graph), as Safe-Args writes an action.
 */
data class IntermediateBottomSheetDirections(
    val generatedUrl: String?
) : NavDirections {
    override fun getActionId(): Int = R.id.action_intermediateBottomSheet_to_nachFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("generatedUrl", this.generatedUrl)
        return result
    }
}
