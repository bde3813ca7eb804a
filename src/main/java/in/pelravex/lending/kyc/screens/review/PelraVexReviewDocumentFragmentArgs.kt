/*
 * Rebuilds the photo review's four arguments from the navigation Bundle and throws
 * IllegalArgumentException when a required one is missing. fromBundle sets the class loader before
 * reading the parcelable document and checks "direction" by key. It then reads selectedDoc,
 * uriString and type, each of which must be non-null, and builds the data class.
 */
package `in`.pelravex.lending.kyc.screens.review

import android.os.Bundle
import androidx.navigation.NavArgs
import `in`.pelravex.lending.core.database.entities.DynamicKycDocData

/**
 * The photo review's arguments (pelravex_kyc_nav_graph): the side it was taken for (0 front, 1
 * back, 2 selfie, 3 one-sided document), the document, the photo's path and the document type.
 */
data class PelraVexReviewDocumentFragmentArgs(
    val direction: Int,
    val selectedDoc: DynamicKycDocData,
    val uriString: String,
    val type: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PelraVexReviewDocumentFragmentArgs {
            // The class loader is set first so that getParcelable can unmarshal DynamicKycDocData,
            // which is one of this app's own classes.
            bundle.setClassLoader(PelraVexReviewDocumentFragmentArgs::class.java.classLoader)
            // getInt returns 0 for a missing key, and 0 is a valid side (front), so presence has
            // to be checked by key rather than by value.
            if (!bundle.containsKey("direction")) {
                throw IllegalArgumentException("Required argument \"direction\" is missing and does not have an android:defaultValue")
            }
            val selectedDoc = bundle.getParcelable<DynamicKycDocData>("selectedDoc")
                ?: throw IllegalArgumentException("Required argument \"selectedDoc\" is missing and does not have an android:defaultValue")
            val uriString = bundle.getString("uriString")
                ?: throw IllegalArgumentException("Required argument \"uriString\" is missing and does not have an android:defaultValue")
            val type = bundle.getString("type")
                ?: throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            return PelraVexReviewDocumentFragmentArgs(bundle.getInt("direction"), selectedDoc, uriString, type)
        }
    }
}
