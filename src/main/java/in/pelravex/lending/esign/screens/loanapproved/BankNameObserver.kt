/*
 * Writes the bank and branch name into the bank card once the bank-details lookup started by
 * AccountNumberObserver succeeds. A failure that carries a message is shown as a toast instead.
 * The bank card lives in the host fragment's view, so the observer assumes that view still exists
 * when a value arrives.
 */
package `in`.pelravex.lending.esign.screens.loanapproved

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.utils.showToast
import `in`.pelravex.lending.esign.models.BankDetails

class BankNameObserver(
    private val fragment: Fragment,
    private val host: PelraVexLoanApprovedFragment
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (val result = t as DataResult<*>) {
            is DataResult.Failure -> {
                if (!result.error.message.isNullOrEmpty()) {
                    fragment.showToast(result.error.message.toString())
                }
            }
            is DataResult.Success -> {
                val bankDetails = result.data as BankDetails
                // The label is bank name, comma, space, branch name, plus one trailing space. For
                // example, a bank "A" and a branch "B" become "A, B ".
                host.requireView().findViewById<View>(R.id.llBankCard).findViewById<TextView>(R.id.txtBankName).text = "${bankDetails.bankName()}, ${bankDetails.branchName()} "
            }
            else -> Unit
        }
    }

}
