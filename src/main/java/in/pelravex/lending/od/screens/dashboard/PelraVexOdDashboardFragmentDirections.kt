/*
 * Builds the NavDirections the dashboard hands to the NavController. Each companion factory wraps
 * its arguments in a private data class. That class reports the navigation action's id and packs
 * the arguments into a fresh Bundle, under the keys its destination reads back. A new Bundle is
 * made on every getArguments call, so no two navigations share argument state.
 */
package `in`.pelravex.lending.od.screens.dashboard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ocd.salesbee.R
import `in`.pelravex.lending.od.remote.BillDetailsResponse
import `in`.pelravex.lending.od.remote.LedgerEntriesResponse
import `in`.pelravex.lending.od.remote.PayOptionResponse

/**
 * The overdraft dashboard's actions that carry arguments (pelravex_od_nav_graph), as Safe-Args
 * writes them.
 */
class PelraVexOdDashboardFragmentDirections private constructor() {
    /**
     * Opens the bill details screen with the single, non-null bill it should show.
     */
    private data class ActionToBillDetails(
        val billDetails: BillDetailsResponse
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_to_bill_details

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The argument's name in the bundle is its key, so renaming it here means changing it
            // wherever the destination reads it too.
            result.putParcelable("billDetails", this.billDetails)
            return result
        }
    }

    /**
     * Opens the payment screen with the bill, the pay options and the amount bounds the payment
     * screen needs.
     */
    private data class ActionToPayment(
        val billDetails: BillDetailsResponse?,
        val isCustomAmountAdded: Boolean,
        val maxLimit: Long,
        val payOption: Array<PayOptionResponse>,
        val minPayableAmount: Long,
        val isCustomAmountRemoved: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_to_payment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // billDetails may be null here, and putParcelable then stores a null value under the
            // key rather than leaving the key out.
            result.putParcelable("billDetails", this.billDetails)
            result.putBoolean("isCustomAmountAdded", this.isCustomAmountAdded)
            result.putLong("maxLimit", this.maxLimit)
            // Stored as a parcelable array, so PayOptionResponse has to be Parcelable for this to
            // compile.
            result.putParcelableArray("payOption", this.payOption)
            result.putLong("minPayableAmount", this.minPayableAmount)
            result.putBoolean("isCustomAmountRemoved", this.isCustomAmountRemoved)
            return result
        }
    }

    private data class ActionToTransactions(
        val response: LedgerEntriesResponse
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_to_transactions

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The "response" key is the one TransactionFragmentArgs.fromBundle reads, so the two
            // must change together.
            result.putParcelable("response", this.response as Parcelable)
            return result
        }
    }

    companion object {
        fun actionToBillDetails(billDetails: BillDetailsResponse): NavDirections =
            ActionToBillDetails(billDetails)

        /**
         * Callers may leave out isCustomAmountRemoved, but the bundle still always carries that
         * key, as false.
         */
        fun actionToPayment(
            billDetails: BillDetailsResponse?,
            isCustomAmountAdded: Boolean,
            maxLimit: Long,
            payOption: Array<PayOptionResponse>,
            minPayableAmount: Long,
            isCustomAmountRemoved: Boolean = false
        ): NavDirections = ActionToPayment(
            billDetails, isCustomAmountAdded, maxLimit, payOption, minPayableAmount, isCustomAmountRemoved
        )

        fun actionToTransactions(response: LedgerEntriesResponse): NavDirections =
            ActionToTransactions(response)
    }
}
