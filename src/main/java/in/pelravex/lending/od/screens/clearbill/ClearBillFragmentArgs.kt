/*
 * Rebuilds the bill payment sheet's arguments from the navigation Bundle. Every argument except
 * isCustomAmountRemoved must be present by key, and each missing one throws
 * IllegalArgumentException naming it. billDetails may hold null, but its key must still be there.
 * payOption must be both present and non-null. isCustomAmountRemoved falls back to false when
 * absent, matching the constructor default.
 */
package `in`.pelravex.lending.od.screens.clearbill

import android.os.Bundle
import androidx.navigation.NavArgs
import `in`.pelravex.lending.od.remote.BillDetailsResponse
import `in`.pelravex.lending.od.remote.PayOptionResponse

/**
 * The bill payment sheet's arguments (pelravex_od_nav_graph): the bill, if any, the ways to pay,
 * the largest and smallest amount, and whether a custom amount was added or removed.
 */
data class ClearBillFragmentArgs(
    val billDetails: BillDetailsResponse?,
    val isCustomAmountAdded: Boolean,
    val maxLimit: Long,
    val payOption: Array<PayOptionResponse>,
    val minPayableAmount: Long,
    val isCustomAmountRemoved: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClearBillFragmentArgs {
            bundle.setClassLoader(ClearBillFragmentArgs::class.java.classLoader)
            // A null bill is valid (there is no bill before the first one), so only the key check
            // can tell an absent argument from an empty one.
            if (!bundle.containsKey("billDetails")) {
                throw IllegalArgumentException("Required argument \"billDetails\" is missing and does not have an android:defaultValue")
            }
            val billDetails = bundle.getParcelable<BillDetailsResponse>("billDetails")
            if (!bundle.containsKey("isCustomAmountAdded")) {
                throw IllegalArgumentException("Required argument \"isCustomAmountAdded\" is missing and does not have an android:defaultValue")
            }
            val isCustomAmountAdded = bundle.getBoolean("isCustomAmountAdded")
            if (!bundle.containsKey("maxLimit")) {
                throw IllegalArgumentException("Required argument \"maxLimit\" is missing and does not have an android:defaultValue")
            }
            val maxLimit = bundle.getLong("maxLimit")
            // Each parcelable element is cast to PayOptionResponse. A missing key and a null array
            // end in the same exception, while an empty array passes.
            val payOption = bundle.getParcelableArray("payOption")?.map { it as PayOptionResponse }?.toTypedArray()
                ?: throw IllegalArgumentException("Argument \"payOption\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("minPayableAmount")) {
                throw IllegalArgumentException("Required argument \"minPayableAmount\" is missing and does not have an android:defaultValue")
            }
            val minPayableAmount = bundle.getLong("minPayableAmount")
            val isCustomAmountRemoved = bundle.getBoolean("isCustomAmountRemoved", false)
            return ClearBillFragmentArgs(
                billDetails, isCustomAmountAdded, maxLimit, payOption, minPayableAmount, isCustomAmountRemoved
            )
        }
    }
}
