/*
 * Rebuilds the both-sides capture screen's arguments from a navigation bundle. Both keys are
 * required, and a missing one throws IllegalArgumentException.
 */
package `in`.pelravex.lending.kyc.screens.capture

import android.os.Bundle
import androidx.navigation.NavArgs
import `in`.pelravex.lending.core.database.entities.DynamicKycDocData

/**
 * The both-sides capture's arguments (pelravex_kyc_nav_graph): the document and its type.
 */
data class PelraVexDocumentCaptureFragmentArgs(
    val docData: DynamicKycDocData,
    val documentType: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PelraVexDocumentCaptureFragmentArgs {
            // Set first so the parcelable docData can be read back out of the bundle.
            bundle.setClassLoader(PelraVexDocumentCaptureFragmentArgs::class.java.classLoader)
            // getParcelable and getString give null for absent keys, and the elvis turns that null
            // into the exception.
            val docData = bundle.getParcelable<DynamicKycDocData>("docData")
                ?: throw IllegalArgumentException("Required argument \"docData\" is missing and does not have an android:defaultValue")
            val documentType = bundle.getString("documentType")
                ?: throw IllegalArgumentException("Required argument \"documentType\" is missing and does not have an android:defaultValue")
            return PelraVexDocumentCaptureFragmentArgs(docData, documentType)
        }
    }
}
