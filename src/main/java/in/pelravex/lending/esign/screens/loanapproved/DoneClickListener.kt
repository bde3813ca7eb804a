/*
 * Ends the journey on click by setting the activity result and then finishing the host's activity.
 */
package `in`.pelravex.lending.esign.screens.loanapproved

import android.content.Intent
import android.view.View
import `in`.pelravex.lending.core.models.PelraVexJourneyResult

class DoneClickListener(private val host: PelraVexLoanApprovedFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        host.activity?.let {
            val result = Intent()
            // The result travels under the extra key "pelravex_result".
            result.putExtra(
                "pelravex_result",
                PelraVexJourneyResult(
                    "MW200", "ESIGN", "Journey complete"
                )
            )
            it.setResult(100, result)
        }
        // If the fragment is detached, activity is null, so nothing is set and nothing finishes.
        host.activity?.finish()
    }
}
