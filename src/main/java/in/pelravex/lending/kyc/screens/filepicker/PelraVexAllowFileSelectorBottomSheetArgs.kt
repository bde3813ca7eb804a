package `in`.pelravex.lending.kyc.screens.filepicker

import android.os.Bundle
import androidx.navigation.NavArgs
import `in`.pelravex.lending.core.database.entities.DynamicKycDocData

/**
 * The file picker sheet's arguments (pelravex_kyc_nav_graph), under the name the sheet reads
 * them by: what the chosen file is for (0 front, 1 back, 2 selfie, 3 one-sided document), the
 * document and its type.
 */
data class PelraVexAllowFileSelectorBottomSheetArgs(
    val direction: Int,
    val docData: DynamicKycDocData,
    val documentType: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PelraVexAllowFileSelectorBottomSheetArgs {
            bundle.setClassLoader(PelraVexAllowFileSelectorBottomSheetArgs::class.java.classLoader)
            if (!bundle.containsKey("direction")) {
                throw IllegalArgumentException("Required argument \"direction\" is missing and does not have an android:defaultValue")
            }
            val docData = bundle.getParcelable<DynamicKycDocData>("docData")
                ?: throw IllegalArgumentException("Required argument \"docData\" is missing and does not have an android:defaultValue")
            val documentType = bundle.getString("documentType")
                ?: throw IllegalArgumentException("Required argument \"documentType\" is missing and does not have an android:defaultValue")
            return PelraVexAllowFileSelectorBottomSheetArgs(bundle.getInt("direction"), docData, documentType)
        }
    }
}
