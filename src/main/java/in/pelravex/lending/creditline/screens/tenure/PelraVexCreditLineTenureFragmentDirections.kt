package `in`.pelravex.lending.creditline.screens.tenure

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ocd.salesbee.R

/**
 * The tenure screen's action to the agreement's signing, with the agreement template and the
 * phone the OTP goes to (pelravex_credit_line_nav_graph), as Safe-Args writes an action.
 */
data class PelraVexCreditLineTenureFragmentDirections(
    val templateID: String,
    val mobile: String
) : NavDirections {
    override fun getActionId(): Int = R.id.action_pelraVexCreditLineTenureFragment_to_pelraVexCreditLineSignFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("templateID", this.templateID)
        result.putString("mobile", this.mobile)
        return result
    }
}
