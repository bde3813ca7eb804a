package `in`.pelravex.lending.kyc.screens.addressproof

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.database.entities.DynamicKycDocument

/**
 * The address proof's action (pelravex_kyc_nav_graph), as Safe-Args writes it: to the address
 * proof's document options, for a manual upload.
 */
class PelraVexAddressProofFragmentDirections private constructor() {
    data class ManualDocumentAction(
        val documentInfo: DynamicKycDocument,
        val selectable: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_pelraVexAddressProofFragment_to_pelraVexDocumentListFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putParcelable("documentInfo", this.documentInfo)
            result.putBoolean("selectable", this.selectable)
            return result
        }
    }
}
