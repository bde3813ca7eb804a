/*
 * Builds the dashboard's two navigation actions. One goes to the tenure screen with no arguments.
 * The other goes to the paid-transactions destination and carries a PaidTransactionList under
 * "data". The private constructor leaves the companion's factory methods as the only way to get
 * them.
 */
package `in`.pelravex.lending.creditline.screens.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ocd.salesbee.R
import `in`.pelravex.lending.creditline.remote.PaidTransactionList
import java.io.Serializable

/**
 * The credit-line dashboard's actions (pelravex_credit_line_nav_graph), as Safe-Args writes them.
 */
class PelraVexCreditLinePaymentFragmentDirections private constructor() {
    private data class ActionPelraVexCreditLinePaymentFragmentToPaidTransactionsDest(
        val data: PaidTransactionList
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_pelraVexCreditLinePaymentFragment_to_paidTransactionsDest

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(PaidTransactionList::class.java)) {
                result.putParcelable("data", this.data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaidTransactionList::class.java)) {
                result.putSerializable("data", this.data as Serializable)
            } else {
                throw UnsupportedOperationException(PaidTransactionList::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun actionPelraVexCreditLinePaymentFragmentToPelraVexCreditLineTenureFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_pelraVexCreditLinePaymentFragment_to_pelraVexCreditLineTenureFragment)

        /**
         * The key "data" is the same one that RepayFragmentArgs.fromBundle reads.
         */
        fun actionPelraVexCreditLinePaymentFragmentToPaidTransactionsDest(data: PaidTransactionList): NavDirections =
            ActionPelraVexCreditLinePaymentFragmentToPaidTransactionsDest(data)
    }
}
