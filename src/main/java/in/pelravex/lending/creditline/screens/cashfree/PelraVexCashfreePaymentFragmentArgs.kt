/*
 * Moves the payment page's one string argument to and from a Bundle under the key "url". toBundle
 * and fromBundle use the same key, so a bundle written by one is read back by the other.
 */
package `in`.pelravex.lending.creditline.screens.cashfree

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The payment page's argument: the instalment to pay (its loan payment id, "url").
 */
data class PelraVexCashfreePaymentFragmentArgs(
    val url: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PelraVexCashfreePaymentFragmentArgs {
            bundle.setClassLoader(PelraVexCashfreePaymentFragmentArgs::class.java.classLoader)
            val url: String?
            if (bundle.containsKey("url")) {
                url = bundle.getString("url")
                if (url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return PelraVexCashfreePaymentFragmentArgs(url)
        }
    }
}
