package `in`.pelravex.lending.kyc.screens.capture

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.database.entities.DynamicKycDocData

/**
 * The both-sides capture's action (pelravex_kyc_nav_graph), as Safe-Args writes it: to the file
 * picker sheet (a file, or the camera) for one side, 0 front or 1 back.
 */
class PelraVexDocumentCaptureFragmentDirections private constructor() {
    data class SideUploadDirections(
        val direction: Int,
        val docData: DynamicKycDocData,
        val documentType: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_pelraVexDocumentCaptureFragment_to_pelraVexAllowFileSelectorBottomSheet

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("direction", this.direction)
            result.putParcelable("docData", this.docData)
            result.putString("documentType", this.documentType)
            return result
        }
    }
}
