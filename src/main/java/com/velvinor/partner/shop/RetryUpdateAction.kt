/*
 * Error-layout action that dismisses the layout first, then reruns updateAddress on the given
 * fragment.
 */
package com.velvinor.partner.shop

import com.velvinor.partner.error.ErrorLayout

class RetryUpdateAction(private val fragment: DetailedAddressFragment) : (ErrorLayout) -> Unit {
    override fun invoke(errorLayout: ErrorLayout) {
        errorLayout.dismiss()
        fragment.updateAddress()
    }
}
