package `in`.pelravex.lending.kyc.screens.filepicker

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.database.entities.DynamicKycDocData

/**
 * The file picker sheet's action (pelravex_kyc_nav_graph), as Safe-Args writes it: to the camera,
 * on the same side, document and type.
 */
data class PelraVexAllowFileSelectorBottomSheetDirections(
    val cameraSide: Int,
    val docData: DynamicKycDocData,
    val documentType: String
) : NavDirections {
    override fun getActionId(): Int = R.id.action_pelraVexAllowFileSelectorBottomSheet_to_pelraVexCameraFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("cameraSide", this.cameraSide)
        result.putParcelable("docData", this.docData)
        result.putString("documentType", this.documentType)
        return result
    }
}
