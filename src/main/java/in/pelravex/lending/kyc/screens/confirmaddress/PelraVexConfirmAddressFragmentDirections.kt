package `in`.pelravex.lending.kyc.screens.confirmaddress

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ocd.salesbee.R
import `in`.pelravex.lending.preloan.network.KycAddressVerificationRequest

/**
 * The address confirmation's action that carries an argument (pelravex_kyc_nav_graph), as
 * Safe-Args writes it: to the address module's confirmation sheet (owned or rented, then verified)
 * with the address.
 */
class PelraVexConfirmAddressFragmentDirections private constructor() {
    data class ActionWithAddress(
        val request: KycAddressVerificationRequest
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_pelraVexConfirmAddressFragment_to_pelraVexConfirmAddressBottomSheet

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putParcelable("request", this.request)
            return result
        }
    }
}
