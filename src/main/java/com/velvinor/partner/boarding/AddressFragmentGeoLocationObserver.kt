/*
 * Fills the address form from a reverse-geocoded location and records that location in analytics.
 * Loading shows both the content spinner and the location spinner. Failure hides them and shows a
 * toast. Success hides them and copies the address fields into the form. The latitude and
 * longitude given at construction are the ones reported to analytics; they are not read from the
 * result.
 */
package com.velvinor.partner.boarding

import androidx.lifecycle.Observer
import com.moe.pushlibrary.models.GeoLocation
import com.ocd.salesbee.R
import com.velvinor.partner.analytics.MoEngageAnalytics
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.GeoLocationAddress
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.lib_ui.utils.showToast

class AddressFragmentGeoLocationObserver(private val fragment : AddressFragment, private val latitude: Double, private val longitude: Double) : Observer<Resource<*>> {
    override fun onChanged(resource: Resource<*>?) {
        if (resource == null) return
        when (resource) {
            is Failure -> {
                fragment.hideContentProgress()
                fragment.hideLocationProgress()
                fragment.showToast(R.string.error_find_location)
            }
            is Loading -> {
                fragment.showContentProgress()
                fragment.showLocationProgress()
            }
            is Success<*> -> {
                fragment.hideContentProgress()
                fragment.hideLocationProgress()
                processSuccess(resource)
            }
        }
    }

    private fun processSuccess(resource: Success<*>) {
        val geoLocationAddress = resource.data as GeoLocationAddress
        geoLocationAddress.let {
            // Nothing is filled in or reported unless the result has a pin code. A null pin code
            // skips the whole block and leaves the form as it was.
            it.pinCode?.toInt()?.let { pinCode ->
                fragment.binding.addressInput.deactivateAssistantIcon(pinCode)
                fragment.binding.addressInput.pinCode = pinCode
                fragment.binding.addressInput.addressLane = it.address
                fragment.binding.addressInput.state = it.state
                fragment.binding.addressInput.district = it.district
                fragment.binding.addressInput.subDistrict = it.subDistrict
                val analyticsService = fragment.analyticsService
                val state = it.state
                val district = it.district
                // State and district are reported only when present, while the form fields above
                // take them even when null.
                if (state != null) {
                    analyticsService.firebaseAnalytics.setUserProperty("user_admin_area", state)
                    analyticsService.moEngageAnalytics.setUserAttribute(MoEngageAnalytics.UserAttribute.USER_ADMIN_AREA, state)
                }
                if (district != null) {
                    analyticsService.firebaseAnalytics.setUserProperty("user_district", district)
                    analyticsService.moEngageAnalytics.setUserAttribute(MoEngageAnalytics.UserAttribute.USER_DISTRICT, district)
                }
                // Firebase gets the coordinates as one comma-joined string, so 12.5 and 77.25
                // become "12.5,77.25", while MoEngage gets a GeoLocation object.
                analyticsService.firebaseAnalytics.setUserProperty("lat_long", "$latitude,$longitude")
                analyticsService.moEngageAnalytics.moEHelper.setUserAttribute("last_known_location", GeoLocation(latitude, longitude))
                analyticsService.firebaseAnalytics.setUserProperty("user_pincode", pinCode.toString())
                analyticsService.moEngageAnalytics.setUserAttribute(MoEngageAnalytics.UserAttribute.USER_PINCODE, pinCode.toString())
            }
        }
    }
}
