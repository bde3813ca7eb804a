/*
 * Passes the failed bank and the backend's message to InvalidCredentialFragment in a Bundle,
 * written by toBundle and read by fromBundle under the same two keys.
 */
package `in`.pelravex.bankconnect.screens.invalidcredentialbanking

import android.os.Bundle
import androidx.navigation.NavArgs
import `in`.pelravex.bankconnect.response.BankInfo

/** The arguments of InvalidCredentialFragment: the bank whose login failed and the backend's message. */
data class InvalidCredentialFragmentArgs(val bank: BankInfo, val errorMessage: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("bank", bank)
        putString("errorMessage", errorMessage)
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): InvalidCredentialFragmentArgs {
            // The class loader is set so the BankInfo parcelable can be rebuilt from a bundle that
            // was parcelled.
            bundle.classLoader = InvalidCredentialFragmentArgs::class.java.classLoader
            // A missing bank or message throws, rather than building half-filled arguments.
            val bank = bundle.getParcelable<BankInfo>("bank")
                ?: throw IllegalArgumentException("Argument \"bank\" is missing and does not have an android:defaultValue")
            val errorMessage = bundle.getString("errorMessage")
                ?: throw IllegalArgumentException("Argument \"errorMessage\" is missing and does not have an android:defaultValue")
            return InvalidCredentialFragmentArgs(bank, errorMessage)
        }
    }
}
