/*
 * Error action that dismisses the error view and restarts the finance-state load.
 */
package com.velvinor.partner.profile

import com.velvinor.partner.error.ErrorLayout

class ShowErrorRetryAction(
    private val fragment: ProfileFinanceFragment
) : (ErrorLayout) -> Unit {

    override fun invoke(errorLayout: ErrorLayout) {
        errorLayout.dismiss()
        fragment.viewModel.loadFinanceState()
    }
}
