package com.velvinor.partner.shop

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.velvinor.partner.location.ManualLocation

class MapClickListener(
    private val fragment: MapBasedLocationFragment,
    private val map: GoogleMap
) : GoogleMap.OnMapClickListener {

    /**
     * The tapped point becomes the shop's location: the marker moves there and its address is
     * looked up again.
     */
    override fun onMapClick(latLng: LatLng) {
        fragment.viewModel.currentlocation = ManualLocation(latLng.latitude, latLng.longitude)
        fragment.isAddressBound = false
        fragment.onMapReady(map)
    }

}
