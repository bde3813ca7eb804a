package com.velvinor.partner.shop

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

class MapClickListener(
    private val fragment: MapBasedLocationFragment,
    private val map: GoogleMap
) : GoogleMap.OnMapClickListener {

    override fun onMapClick(latLng: LatLng) {
    }

}
