package `in`.pelravex.bankconnect.screens.selectbank

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ocd.salesbee.R
import `in`.pelravex.bankconnect.response.BankInfo

/**
 * The bank list's action to the statement upload (bank_nav_graph), as Safe-Args writes it: the
 * bank, and the transition names of its logo and name for the shared-element move.
 */
data class NavToUpload(
    val bank: BankInfo,
    val logoTransitionName: String,
    val nameTransitionName: String
) : NavDirections {
    override fun getActionId(): Int = R.id.navToUpload

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putParcelable("bank", this.bank)
        result.putString("logoTransitionName", this.logoTransitionName)
        result.putString("nameTransitionName", this.nameTransitionName)
        return result
    }
}
