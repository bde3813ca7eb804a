// Stand-in for the Google Places SDK's client and requests (see api/Places.kt): only the members
// the shop's address search calls, answered by the platform Geocoder off the main thread.
package com.google.android.libraries.places.api.net

import android.content.Context
import android.location.Geocoder
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import java.util.Locale
import java.util.concurrent.Executors

class FindAutocompletePredictionsRequest private constructor(
    val query: String,
    val countries: List<String>
) {
    class Builder {
        private var query = ""
        private var countries = emptyList<String>()

        fun setQuery(query: String) = apply { this.query = query }

        fun setCountries(vararg countries: String) = apply { this.countries = countries.toList() }

        /**
         * The session token is dropped here, whereas in the Places SDK it ties a run of
         * autocomplete requests and the place fetch that follows into one session.
         */
        fun setSessionToken(token: AutocompleteSessionToken?) = this

        fun build() = FindAutocompletePredictionsRequest(query, countries)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class FindAutocompletePredictionsResponse(val autocompletePredictions: List<AutocompletePrediction>)

class FetchPlaceRequest private constructor(val placeId: String, val placeFields: List<Place.Field>) {
    companion object {
        @JvmStatic
        fun newInstance(placeId: String, placeFields: List<Place.Field>) = FetchPlaceRequest(placeId, placeFields)
    }
}

class FetchPlaceResponse(val place: Place)

class PlacesClient internal constructor(private val context: Context) {
    private val executor = Executors.newSingleThreadExecutor()

    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> =
        Tasks.call(executor) {
            val found = Geocoder(context, Locale.ENGLISH).getFromLocationName(request.query, MAX_RESULTS).orEmpty()
            val predictions = found
                .filter { request.countries.isEmpty() || it.countryCode in request.countries }
                .map { address ->
                    AutocompletePrediction(
                        placeId = "${address.latitude},${address.longitude}",
                        primaryText = address.locality ?: address.featureName ?: request.query,
                        secondaryText = listOfNotNull(address.adminArea, address.countryName).joinToString(", ")
                    )
                }
            FindAutocompletePredictionsResponse(predictions)
        }

    /**
     * Unlike the Places SDK, which looks the place up by its id, this reads the id as "lat,lng"
     * and ignores placeFields, so the returned place always has a null name.
     */
    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> {
        val parts = request.placeId.split(",").mapNotNull { it.trim().toDoubleOrNull() }
        if (parts.size != 2) {
            return Tasks.forException(ApiException(Status(CommonStatusCodes.ERROR, "Unknown place id")))
        }
        return Tasks.forResult(FetchPlaceResponse(Place(request.placeId, null, LatLng(parts[0], parts[1]))))
    }

    private companion object {
        const val MAX_RESULTS = 5
    }
}
