/*
 * The three factories return one private NavDirections type that differs only in action id and an
 * optional extra int argument. The upload sheet gets direction 3, the camera gets cameraSide 3,
 * and both-sides capture gets no extra.
 */
package `in`.pelravex.lending.kyc.screens.document

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.database.entities.DynamicKycDocData

/**
 * The document options' actions (pelravex_kyc_nav_graph), as Safe-Args writes them: both sides,
 * the file picker (direction 3) or the camera (side 3) for the option picked.
 */
class PelraVexDocumentListFragmentDirections private constructor() {
    /**
     * Private, so callers only receive plain NavDirections from the factories and cannot pair an
     * action id with the wrong extra.
     */
    private data class DocumentDirections(
        private val actionId: Int,
        val docData: DynamicKycDocData,
        val documentType: String,
        val side: Pair<String, Int>? = null
    ) : NavDirections {
        override fun getActionId(): Int = actionId

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putParcelable("docData", this.docData)
            result.putString("documentType", this.documentType)
            // The sheet reads direction and the camera reads cameraSide, so the pair carries both
            // the key and the value. A null pair adds nothing.
            side?.let { result.putInt(it.first, it.second) }
            return result
        }
    }

    companion object {
        fun toDocumentBothSidesFragment(docData: DynamicKycDocData, documentType: String): NavDirections =
            DocumentDirections(R.id.toDocumentBothSidesFragment, docData, documentType)

        fun toDocumentUploadFragment(docData: DynamicKycDocData, documentType: String): NavDirections =
            DocumentDirections(R.id.toDocumentUploadFragment, docData, documentType, "direction" to 3)

        fun toDocumentViewFragment(docData: DynamicKycDocData, documentType: String): NavDirections =
            DocumentDirections(R.id.toDocumentViewFragment, docData, documentType, "cameraSide" to 3)
    }
}
