package `in`.pelravex.lending.kyc.screens.camera

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.database.entities.DynamicKycDocData

/**
 * The camera's action (pelravex_kyc_nav_graph), as Safe-Args writes it: to the review of the
 * photo just taken, on the same side, document and type.
 */
data class PelraVexCameraFragmentDirections(
    val direction: Int,
    val selectedDoc: DynamicKycDocData,
    val uriString: String,
    val type: String
) : NavDirections {
    override fun getActionId(): Int = R.id.action_pelraVexCameraFragment_to_pelraVexReviewDocumentFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("direction", this.direction)
        result.putParcelable("selectedDoc", this.selectedDoc)
        result.putString("uriString", this.uriString)
        result.putString("type", this.type)
        return result
    }
}
