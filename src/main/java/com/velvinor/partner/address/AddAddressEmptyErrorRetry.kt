/*
 * Retry callback for the error layout: dismisses the layout first, then reloads the dropdown items
 * for an empty address.
 */
package com.velvinor.partner.address

import com.velvinor.partner.error.ErrorLayout

internal class AddAddressEmptyErrorRetry(val owner: AddAddressFragment) : Function1<ErrorLayout, Unit> {
    operator override fun invoke(it: ErrorLayout) {
        it.dismiss()
        owner.administrativeDivisionViewModel.loadDropDownItemsForEmptyAddress()
    }
}
