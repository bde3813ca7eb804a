/*
 * Rebuilds the document options screen's arguments from a navigation bundle. documentInfo is
 * required, and selectable falls back to false when absent.
 */
package `in`.pelravex.lending.kyc.screens.document

import android.os.Bundle
import androidx.navigation.NavArgs
import `in`.pelravex.lending.core.database.entities.DynamicKycDocument

/**
 * The document options' arguments (pelravex_kyc_nav_graph): the document and whether its options
 * can be picked.
 */
data class DocumentListFragmentArgs(
    val documentInfo: DynamicKycDocument,
    val selectable: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocumentListFragmentArgs {
            // Set before getParcelable so the bundle can unparcel the DynamicKycDocument.
            bundle.setClassLoader(DocumentListFragmentArgs::class.java.classLoader)
            val documentInfo = bundle.getParcelable<DynamicKycDocument>("documentInfo")
                ?: throw IllegalArgumentException("Required argument \"documentInfo\" is missing and does not have an android:defaultValue")
            return DocumentListFragmentArgs(documentInfo, bundle.getBoolean("selectable", false))
        }
    }
}
