/*
 * Error-layout retry: dismisses the layout first, then reloads drop-down items for the address
 * captured at construction.
 */
package com.velvinor.partner.address

import com.velvinor.partner.domain.ShippingAddress
import com.velvinor.partner.error.ErrorLayout

class DropDownErrorRetryAction(
    private val fragment: EditAddressFragment,
    private val address: ShippingAddress,
) : (ErrorLayout) -> Unit {

    override fun invoke(errorLayout: ErrorLayout) {
        errorLayout.dismiss()
        fragment.loadAddressDropDownItems(address)
    }
}
