/*
 * On district pick, clears the now-stale sub-district before handing the district to the view
 * model.
 */
package com.velvinor.partner.address

class DistrictSelectionHandler(private val fragment: EditAddressFragment) : (String) -> Unit {

    override fun invoke(district: String) {
        fragment.binding.addressInput.subDistrict = null
        fragment.administrativeDivisionViewModel.setDistrict(district)
    }
}
