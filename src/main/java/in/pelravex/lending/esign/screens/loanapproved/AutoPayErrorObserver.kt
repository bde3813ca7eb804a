/*
 * Reveals the auto-pay error card when the current module info reports an unfinished auto-pay
 * setup, and shows failures that carry a message as a toast. The fragment registers it only for
 * credit-line journeys with auto pay. The card is only ever made visible here and never hidden
 * again, so any other state leaves it as the layout or an earlier update left it.
 */
package `in`.pelravex.lending.esign.screens.loanapproved

import android.view.View
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.hybrid.utils.showToast

class AutoPayErrorObserver(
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
                val info = result.data as CurrentModuleInfo
                // The comparison is exact and case-sensitive. A state of "APPLY", "FAILURE" or
                // "PENDING" shows the card, while a null or any other string does nothing.
                if (info.setupAutoPayState == "APPLY"|| info.setupAutoPayState == "FAILURE" || info.setupAutoPayState == "PENDING"){
                    host.requireView().findViewById<CardView>(R.id.cardAutoPayError).visibility = View.VISIBLE
                }
            }
            else -> Unit
        }
    }

}
