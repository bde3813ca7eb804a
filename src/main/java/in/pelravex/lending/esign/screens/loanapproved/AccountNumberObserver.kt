/*
 * Turns the account-details result into the bank card on the loan-approved screen. A failure that
 * carries a message is shown as a toast. A success writes the account number into the bank card
 * and starts a second lookup by the account's bank code, whose result BankNameObserver writes into
 * the same card. The observer reads the view model and view through the host fragment, which
 * registers it with its view lifecycle owner.
 */
package `in`.pelravex.lending.esign.screens.loanapproved

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.utils.showToast
import `in`.pelravex.lending.esign.models.AccountDetails

class AccountNumberObserver(
    private val fragment: Fragment,
    private val host: PelraVexLoanApprovedFragment
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        // The emitted value must be a DataResult, because a null or any other type makes this cast
        // throw.
        when (val result = t as DataResult<*>) {
            is DataResult.Failure -> {
                // A null or empty error message shows no toast.
                if (!result.error.message.isNullOrEmpty()) {
                    fragment.showToast(result.error.message.toString())
                }
            }
            is DataResult.Success -> {
                val accountDetails = result.data as AccountDetails
                // Every success registers a new BankNameObserver, with the host passed as both
                // fragment and host.
                host.viewModel
                    .getBankDetails(accountDetails.bankCode())
                    .observe(host.viewLifecycleOwner, BankNameObserver(host, host))
                host.requireView().findViewById<View>(R.id.llBankCard).findViewById<TextView>(R.id.txtAccountNumber).text =
                    accountDetails.accountNumber()
            }
            else -> Unit
        }
    }
}
