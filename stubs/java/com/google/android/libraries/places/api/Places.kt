// Stand-in for the Google Places SDK (com.google.android.libraries.places), which no registry here
// serves: only the members the shop's address search calls. Autocomplete and place lookups are
// answered by the platform Geocoder; a prediction's place id carries its "lat,lng".
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient

object Places {
    private var initialized = false

    /** The API key is not used: the Geocoder needs none. */
    @JvmStatic
    fun initialize(context: Context, apiKey: String) {
        initialized = true
    }

    @JvmStatic
    fun createClient(context: Context): PlacesClient {
        check(initialized) { "Places must be initialized first." }
        return PlacesClient(context.applicationContext)
    }
}
