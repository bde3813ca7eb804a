package `in`.pelravex.lending.esign.screens.loanapproved

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ocd.salesbee.R

/**
 * The approval screen's action to the fee calculation (pelravex_sign_nav_graph): the principal,
 * the processing fee, the advance EMI, the GST rate on the fee and the amount paid out, as
 * Safe-Args writes an action.
 */
data class PelraVexLoanApprovedFragmentDirections(
    val principal: String,
    val amount: Float,
    val advanceEmi: Float,
    val feeRate: Float,
    val total: String
) : NavDirections {
    override fun getActionId(): Int = R.id.action_loanApprovedFragment_to_seeCalculationBottomSheet

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("principal", this.principal)
        result.putFloat("amount", this.amount)
        result.putFloat("advanceEmi", this.advanceEmi)
        result.putFloat("feeRate", this.feeRate)
        result.putString("total", this.total)
        return result
    }
}
