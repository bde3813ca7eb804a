/*
 * Rebuilds the upload screen's arguments from a navigation Bundle and fails at once when any of
 * the three is absent.
 */
package `in`.pelravex.bankconnect.screens.uploadstatment

import android.os.Bundle
import androidx.navigation.NavArgs
import `in`.pelravex.bankconnect.response.BankInfo

/**
 * The upload screen's arguments (bank_nav_graph): the bank, and the transition names of its logo
 * and name on the bank list.
 */
data class UploadStatementFragmentArgs(
    val bank: BankInfo,
    val logoTransitionName: String,
    val nameTransitionName: String
) : NavArgs {
    companion object {
        /**
         * JvmStatic lets Java callers write UploadStatementFragmentArgs.fromBundle(bundle) without
         * going through Companion.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): UploadStatementFragmentArgs {
            // The class loader is set before getParcelable so the bundle can recreate the BankInfo
            // parcelable.
            bundle.setClassLoader(UploadStatementFragmentArgs::class.java.classLoader)
            // A required key that is missing or holds null throws IllegalArgumentException,
            // because none of the three has a default.
            val bank = bundle.getParcelable<BankInfo>("bank")
                ?: throw IllegalArgumentException("Required argument \"bank\" is missing and does not have an android:defaultValue")
            val logoTransitionName = bundle.getString("logoTransitionName")
                ?: throw IllegalArgumentException("Required argument \"logoTransitionName\" is missing and does not have an android:defaultValue")
            val nameTransitionName = bundle.getString("nameTransitionName")
                ?: throw IllegalArgumentException("Required argument \"nameTransitionName\" is missing and does not have an android:defaultValue")
            return UploadStatementFragmentArgs(bank, logoTransitionName, nameTransitionName)
        }
    }
}
