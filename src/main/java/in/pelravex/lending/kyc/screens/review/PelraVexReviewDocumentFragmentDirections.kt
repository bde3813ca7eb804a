/*
 * Builds the NavDirections the photo review screen navigates with; each companion factory returns
 * an action id together with the Bundle the destination reads. The return to the checklist carries
 * no arguments. The capture and retake actions hold their values in private data classes whose
 * getArguments puts them under fixed keys. Those keys must match the argument names the
 * destinations read, or their fromBundle will find nothing.
 */
package `in`.pelravex.lending.kyc.screens.review

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.database.entities.DynamicKycDocData

/**
 * The photo review's actions (pelravex_kyc_nav_graph), as Safe-Args writes them: back to the
 * checklist, on to the both-sides capture, or to the camera again for a retake.
 */
class PelraVexReviewDocumentFragmentDirections private constructor() {
    private data class ActionReviewDocumentFragmentToDocumentCaptureFragment(
        val docData: DynamicKycDocData,
        val documentType: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_reviewDocumentFragment_to_documentCaptureFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putParcelable("docData", this.docData)
            result.putString("documentType", this.documentType)
            return result
        }
    }

    /**
     * The side goes under "cameraSide", the same key the file picker's camera action uses, so the
     * camera opens for whichever side the caller passes here.
     */
    private data class ActionReviewDocumentFragmentToRetakeFragment(
        val cameraSide: Int,
        val docData: DynamicKycDocData,
        val documentType: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_reviewDocumentFragment_to_retakeFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("cameraSide", this.cameraSide)
            result.putParcelable("docData", this.docData)
            result.putString("documentType", this.documentType)
            return result
        }
    }

    companion object {
        /**
         * ActionOnlyNavDirections carries only the action id and hands the destination an empty
         * argument Bundle.
         */
        fun actionReviewDocumentFragmentToPelraVexDynamicKycFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_reviewDocumentFragment_to_pelraVexDynamicKycFragment)

        fun actionReviewDocumentFragmentToDocumentCaptureFragment(docData: DynamicKycDocData, documentType: String): NavDirections =
            ActionReviewDocumentFragmentToDocumentCaptureFragment(docData, documentType)

        fun actionReviewDocumentFragmentToRetakeFragment(cameraSide: Int, docData: DynamicKycDocData, documentType: String): NavDirections =
            ActionReviewDocumentFragmentToRetakeFragment(cameraSide, docData, documentType)
    }
}
