/*
 * Zero-argument callback that asks the division view model to reload the district dropdown items.
 */
package com.velvinor.partner.address

internal class AddAddressReloadDistricts(val owner: AddAddressFragment) : Function0<Unit> {
    operator override fun invoke() {
        owner.administrativeDivisionViewModel.loadDistrictDropDownItems()
    }
}
