/*
 * Reads the transactions screen's ledger back out of its arguments Bundle, under the "response"
 * key that the dashboard's actionToTransactions writes.
 */
package `in`.pelravex.lending.od.screens.transaction

import android.os.Bundle
import androidx.navigation.NavArgs
import `in`.pelravex.lending.od.remote.LedgerEntriesResponse

/**
 * The transactions screen's argument (pelravex_od_nav_graph): the ledger.
 */
data class TransactionFragmentArgs(
    val response: LedgerEntriesResponse
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransactionFragmentArgs {
            // The class loader is set first so the Bundle can rebuild the parcelled
            // LedgerEntriesResponse class when reading it.
            bundle.setClassLoader(TransactionFragmentArgs::class.java.classLoader)
            // A missing or null ledger throws IllegalArgumentException instead of opening the
            // screen with nothing to show.
            val response = bundle.getParcelable<LedgerEntriesResponse>("response")
                ?: throw IllegalArgumentException("Required argument \"response\" is missing and does not have an android:defaultValue")
            return TransactionFragmentArgs(response)
        }
    }
}
