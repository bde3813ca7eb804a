/*
 * Reads the repayment sheet's transaction list back from a Bundle, such as the one
 * PelraVexCreditLinePaymentFragmentDirections writes under the same key. It has no toBundle.
 */
package `in`.pelravex.lending.creditline.screens.repay

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import `in`.pelravex.lending.creditline.remote.PaidTransactionList
import java.io.Serializable

/**
 * The repayment sheet's argument: the transactions to repay ("data").
 */
data class RepayFragmentArgs(
    val data: PaidTransactionList
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RepayFragmentArgs {
            bundle.setClassLoader(RepayFragmentArgs::class.java.classLoader)
            val data: PaidTransactionList?
            if (bundle.containsKey("data")) {
                // The list is read untyped with get and then cast, which needs PaidTransactionList
                // to be Parcelable or Serializable; otherwise this throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(PaidTransactionList::class.java) ||
                    Serializable::class.java.isAssignableFrom(PaidTransactionList::class.java)) {
                    data = bundle.get("data") as PaidTransactionList?
                } else {
                    throw UnsupportedOperationException(PaidTransactionList::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A stored null and a missing key both throw IllegalArgumentException, so the args
                // never hold a null list.
                if (data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return RepayFragmentArgs(data)
        }
    }
}
