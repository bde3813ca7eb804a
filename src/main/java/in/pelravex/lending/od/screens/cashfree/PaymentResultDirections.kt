package `in`.pelravex.lending.od.screens.cashfree

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ocd.salesbee.R

/**
 * The payment page's way back after a payment that did not go through, with its outcome
 * (pelravex_od_nav_graph), as Safe-Args writes an action.
 */
data class PaymentResultDirections(
    val success: Boolean,
    val message: String?
) : NavDirections {
    override fun getActionId(): Int = R.id.action_pelraVexOdCashFreeFragment_to_paymentResult

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("success", this.success)
        result.putString("message", this.message)
        return result
    }
}
