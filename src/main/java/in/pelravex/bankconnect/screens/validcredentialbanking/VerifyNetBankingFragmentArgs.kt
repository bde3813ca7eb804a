/*
 * Rebuilds the net-banking screen's arguments from a navigation Bundle. Only bankInfo is required;
 * bankType and title are null when their keys are absent.
 */
package `in`.pelravex.bankconnect.screens.validcredentialbanking

import android.os.Bundle
import androidx.navigation.NavArgs
import `in`.pelravex.bankconnect.response.BankInfo

/**
 * The net-banking screen's arguments (bank_nav_graph): the bank, and the login's type and title
 * where the caller gives them.
 */
data class VerifyNetBankingFragmentArgs(
    val bankInfo: BankInfo,
    val bankType: String? = null,
    val title: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): VerifyNetBankingFragmentArgs {
            // Set before getParcelable so the bundle can recreate the BankInfo parcelable. A
            // missing bankInfo throws IllegalArgumentException.
            bundle.setClassLoader(VerifyNetBankingFragmentArgs::class.java.classLoader)
            val bankInfo = bundle.getParcelable<BankInfo>("bankInfo")
                ?: throw IllegalArgumentException("Required argument \"bankInfo\" is missing and does not have an android:defaultValue")
            return VerifyNetBankingFragmentArgs(bankInfo, bundle.getString("bankType"), bundle.getString("title"))
        }
    }
}
