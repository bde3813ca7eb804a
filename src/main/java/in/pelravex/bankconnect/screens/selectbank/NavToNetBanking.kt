package `in`.pelravex.bankconnect.screens.selectbank

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ocd.salesbee.R
import `in`.pelravex.bankconnect.response.BankInfo

/**
 * The bank list's action to the net-banking flow (bank_nav_graph), as Safe-Args writes it: the
 * bank, and the transition names of its logo and name.
 */
data class NavToNetBanking(
    val bankInfo: BankInfo,
    val logoTransitionName: String,
    val nameTransitionName: String
) : NavDirections {
    override fun getActionId(): Int = R.id.navToNetBanking

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putParcelable("bankInfo", this.bankInfo)
        result.putString("logoTransitionName", this.logoTransitionName)
        result.putString("nameTransitionName", this.nameTransitionName)
        return result
    }
}
