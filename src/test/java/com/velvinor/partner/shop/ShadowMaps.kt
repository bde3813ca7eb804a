package com.velvinor.partner.shop

import android.location.Address
import android.location.Geocoder
import android.os.Handler
import android.os.Looper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.zzal
import com.google.android.gms.maps.model.LatLng
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The test device's map: no Google Play services renders one here, so the map a SupportMapFragment
 * hands its callback is a delegate that only remembers its click listener, which [tap] calls as a
 * finger on the map would.
 */
@Implements(SupportMapFragment::class)
class ShadowSupportMapFragment {
    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) {
        val delegate = Proxy.newProxyInstance(IGoogleMapDelegate::class.java.classLoader, arrayOf(IGoogleMapDelegate::class.java)) { _, method, args ->
            if (method.name == "setOnMapClickListener") clickListener = args[0] as zzal
            if (method.returnType == java.lang.Boolean.TYPE) false else null
        } as IGoogleMapDelegate
        Handler(Looper.getMainLooper()).post { callback.onMapReady(GoogleMap(delegate)) }
    }

    companion object {
        private var clickListener: zzal? = null

        fun tap(at: LatLng) = clickListener!!.zzb(at)
    }
}

/** The test device's geocoder: it knows the places a test gives it, by name. */
@Implements(Geocoder::class)
class ShadowPlacesGeocoder {
    @Implementation
    fun getFromLocationName(locationName: String, maxResults: Int): List<Address> =
        places.filter { it.locality.contains(locationName, ignoreCase = true) }.take(maxResults)
            .also { lookedUpOn = Thread.currentThread() }

    companion object {
        val places = mutableListOf<Address>()
        /** The thread of the last lookup by name. */
        var lookedUpOn: Thread? = null
    }
}
