/*
 * Retry callback that dismisses the error layout first, then asks the shared view model to reload
 * retailer data.
 */
package com.velvinor.partner.shop

import com.velvinor.partner.error.ErrorLayout

internal class ShowErrorReloadData(
    private val fragment: EditPartnerDukanFragment
) : (ErrorLayout) -> Unit {
    override fun invoke(error: ErrorLayout) {
        error.dismiss()
        fragment.viewModel.loadDukaanRetailerData()
    }
}
