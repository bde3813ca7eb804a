/*
 * Rebuilds the payment page's payment kind and amount from the navigation Bundle, and throws
 * IllegalArgumentException when either is missing.
 */
package `in`.pelravex.lending.od.screens.cashfree

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The payment page's arguments (pelravex_od_nav_graph): the kind of payment and its amount.
 */
data class CashFreeFragmentArgs(
    val paymentType: String,
    val amount: Long
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CashFreeFragmentArgs {
            bundle.setClassLoader(CashFreeFragmentArgs::class.java.classLoader)
            val paymentType = bundle.getString("paymentType")
                ?: throw IllegalArgumentException("Required argument \"paymentType\" is missing and does not have an android:defaultValue")
            // getLong returns 0 for a missing key, so presence is checked by key; otherwise an
            // absent amount would pass as a payment of zero.
            if (!bundle.containsKey("amount")) {
                throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
            }
            return CashFreeFragmentArgs(paymentType, bundle.getLong("amount"))
        }
    }
}
