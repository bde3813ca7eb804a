/*
 * Retries loading the district drop-down items through the fragment's administrative division view
 * model.
 */
package com.velvinor.partner.address

class DistrictsErrorRetryAction(private val fragment: EditAddressFragment) : () -> Unit {

    override fun invoke() {
        fragment.administrativeDivisionViewModel.loadDistrictDropDownItems()
    }
}
