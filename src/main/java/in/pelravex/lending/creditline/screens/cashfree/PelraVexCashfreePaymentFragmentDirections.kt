/*
 * Builds the payment page's two navigation actions. One goes back to the credit-line dashboard
 * with a success flag under "success". The other goes to the credit-line payment screen with no
 * arguments. The private constructor leaves the companion's factory methods as the only way to get
 * them.
 */
package `in`.pelravex.lending.creditline.screens.cashfree

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ocd.salesbee.R

/**
 * The credit-line payment page's actions (pelravex_credit_line_nav_graph), as Safe-Args writes
 * them.
 */
class PelraVexCashfreePaymentFragmentDirections private constructor() {
    /**
     * As a data class, two actions with the same flag compare equal.
     */
    private data class ActionPelraVexCashfreePaymentFragmentToPelravexCreditLineDashboard(
        val success: Boolean
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_pelraVexCashfreePaymentFragment_to_pelravexCreditLineDashboard

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putBoolean("success", this.success)
            return result
        }
    }

    companion object {
        fun actionPelraVexCashfreePaymentFragmentToPelravexCreditLineDashboard(success: Boolean): NavDirections =
            ActionPelraVexCashfreePaymentFragmentToPelravexCreditLineDashboard(success)

        /**
         * ActionOnlyNavDirections carries an empty argument bundle, so only the action id tells
         * this action apart.
         */
        fun actionPelraVexCashfreePaymentFragmentToPelraVexCreditLinePaymentFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_pelraVexCashfreePaymentFragment_to_pelraVexCreditLinePaymentFragment)
    }
}
