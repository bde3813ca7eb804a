package `in`.pelravex.lending.kyc.screens.dynamic

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.database.entities.DynamicKycDocData
import `in`.pelravex.lending.core.database.entities.DynamicKycDocument

/*
 * The checklist's actions that carry arguments (pelravex_kyc_nav_graph), as Safe-Args writes
 * them. Camera side / direction: 0 front, 1 back, 2 selfie, 3 one-sided document.
 */

/** To the wait while the documents are checked; showHomeButton is true right after a submit. */
data class DynamicKycResultDirections(
    val showHomeButton: Boolean
) : NavDirections {
    override fun getActionId(): Int = R.id.action_pelraVexDynamicKycFragment_to_pelraVexAnalysingDocumentFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("showHomeButton", this.showHomeButton)
        return result
    }
}

/** To the options of a document that comes in several kinds. */
data class DocumentListDirections(
    val documentInfo: DynamicKycDocument,
    val selectable: Boolean
) : NavDirections {
    override fun getActionId(): Int = R.id.action_pelraVexDynamicKycFragment_to_pelraVexDocumentListFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putParcelable("documentInfo", this.documentInfo)
        result.putBoolean("selectable", this.selectable)
        return result
    }
}

/** To the capture of both sides of a document. */
data class BothSidesCaptureDirections(
    val docData: DynamicKycDocData,
    val documentType: String
) : NavDirections {
    override fun getActionId(): Int = R.id.action_pelraVexDynamicKycFragment_to_pelraVexDocumentCaptureFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putParcelable("docData", this.docData)
        result.putString("documentType", this.documentType)
        return result
    }
}

/** To the file picker sheet (a file, or the camera) for a document. */
data class DocumentUploadDirections(
    val direction: Int,
    val docData: DynamicKycDocData,
    val documentType: String
) : NavDirections {
    override fun getActionId(): Int = R.id.action_pelraVexDynamicKycFragment_to_pelraVexAllowFileSelectorBottomSheet

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("direction", this.direction)
        result.putParcelable("docData", this.docData)
        result.putString("documentType", this.documentType)
        return result
    }
}

/** To the camera for a document. */
data class DocumentCaptureDirections(
    val cameraSide: Int,
    val docData: DynamicKycDocData,
    val documentType: String
) : NavDirections {
    override fun getActionId(): Int = R.id.action_pelraVexDynamicKycFragment_to_pelraVexCameraFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("cameraSide", this.cameraSide)
        result.putParcelable("docData", this.docData)
        result.putString("documentType", this.documentType)
        return result
    }
}

/** To the front camera for the selfie (side 2, document type "Photo", the action's defaults). */
data class SelfieDirections(
    val docData: DynamicKycDocData,
    val cameraSide: Int = 2,
    val documentType: String = "Photo"
) : NavDirections {
    override fun getActionId(): Int = R.id.action_pelraVexDynamicKycFragment_to_selfieCameraFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putParcelable("docData", this.docData)
        result.putInt("cameraSide", this.cameraSide)
        result.putString("documentType", this.documentType)
        return result
    }
}

/** To the address proof's choice (e-KYC or a document); flag: the address photo is turned off. */
data class AddressProofDirections(
    val documentList: DynamicKycDocument,
    val flag: Boolean
) : NavDirections {
    override fun getActionId(): Int = R.id.action_pelraVexDynamicKycFragment_to_pelraVexAddressProofFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putParcelable("documentList", this.documentList)
        result.putBoolean("flag", this.flag)
        return result
    }
}
