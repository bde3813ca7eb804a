/*
 * Rebuilds the camera screen's arguments from its navigation bundle. Any of the three required
 * keys being absent throws IllegalArgumentException.
 */
package `in`.pelravex.lending.kyc.screens.camera

import android.os.Bundle
import androidx.navigation.NavArgs
import `in`.pelravex.lending.core.database.entities.DynamicKycDocData

/**
 * The camera's arguments (pelravex_kyc_nav_graph): the side (0 front, 1 back, 2 selfie, 3
 * one-sided document), the document and its type.
 */
data class CameraArgs(
    val cameraSide: Int,
    val docData: DynamicKycDocData,
    val documentType: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CameraArgs {
            // The class loader is set before reading, so the bundle can unparcel the
            // DynamicKycDocData it carries.
            bundle.setClassLoader(CameraArgs::class.java.classLoader)
            // getInt gives 0 for an absent key, and 0 would pass for the front side, so the key's
            // presence is checked first.
            if (!bundle.containsKey("cameraSide")) {
                throw IllegalArgumentException("Required argument \"cameraSide\" is missing and does not have an android:defaultValue")
            }
            val docData = bundle.getParcelable<DynamicKycDocData>("docData")
                ?: throw IllegalArgumentException("Required argument \"docData\" is missing and does not have an android:defaultValue")
            val documentType = bundle.getString("documentType")
                ?: throw IllegalArgumentException("Required argument \"documentType\" is missing and does not have an android:defaultValue")
            return CameraArgs(bundle.getInt("cameraSide"), docData, documentType)
        }
    }
}
