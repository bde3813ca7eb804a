/*
 * Error-layout retry callback that dismisses the layout first, then asks the fragment's view model
 * to reload the payable amount.
 */
package com.velvinor.partner.feature_order

import com.velvinor.partner.error.ErrorLayout

class ReloadAmountOnError(
    private val fragment: StatementsFragment
) : (ErrorLayout) -> Unit {
    override fun invoke(errorLayout: ErrorLayout) {
        errorLayout.dismiss()
        fragment.viewModel.loadAmountPayable()
    }
}
