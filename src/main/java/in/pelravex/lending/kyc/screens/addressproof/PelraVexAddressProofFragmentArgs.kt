/*
 * Rebuilds the address proof screen's arguments from a navigation Bundle and fails at once when
 * either required value is absent.
 */
package `in`.pelravex.lending.kyc.screens.addressproof

import android.os.Bundle
import androidx.navigation.NavArgs
import `in`.pelravex.lending.core.database.entities.DynamicKycDocument

/**
 * The address proof's arguments (pelravex_kyc_nav_graph): the address proof document with its
 * options, and whether the address photo is turned off.
 */
data class PelraVexAddressProofFragmentArgs(
    val documentList: DynamicKycDocument,
    val flag: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PelraVexAddressProofFragmentArgs {
            // The class loader must be set before reading, so that the Parcelable
            // DynamicKycDocument can be unmarshalled.
            bundle.setClassLoader(PelraVexAddressProofFragmentArgs::class.java.classLoader)
            val documentList = bundle.getParcelable<DynamicKycDocument>("documentList")
                ?: throw IllegalArgumentException("Required argument \"documentList\" is missing and does not have an android:defaultValue")
            // containsKey is checked first because getBoolean quietly gives false for a missing
            // key, which would hide an absent flag.
            if (!bundle.containsKey("flag")) {
                throw IllegalArgumentException("Required argument \"flag\" is missing and does not have an android:defaultValue")
            }
            return PelraVexAddressProofFragmentArgs(documentList, bundle.getBoolean("flag"))
        }
    }
}
