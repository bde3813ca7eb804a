/*
 * Drives a shop-address search screen. It loads the user's saved shipping addresses once into a
 * live list headed by a header item, turns typed queries into Places autocomplete suggestions for
 * India, and resolves a chosen suggestion or a free-text address to coordinates. Callers pass in
 * the state flows that receive results, so the only search state held here is the saved list. Each
 * kind of lookup keeps its running job and cancels it before starting another, so only the latest
 * request can emit. Failures become Failure values tagged RETRY for IO errors and FATAL otherwise.
 */
package com.velvinor.partner.shop

import android.app.Application
import android.location.Geocoder
import android.text.SpannableStringBuilder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.ProfileRepository
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.location.LocationResult
import com.velvinor.partner.location.ManualLocation
import com.velvinor.partner.shop.model.SavedAddressHeaderItem
import com.velvinor.partner.shop.model.SavedShopLocationItem
import com.velvinor.partner.shop.model.SearchedLocationItem
import com.velvinor.partner.shop.model.ShopLocationItem
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The Application is needed by both the Places SDK and Geocoder, and the repository is the only
 * source of saved addresses.
 */
class SearchAddressViewModel(val application: Application, val profileRepository: ProfileRepository) :
    ViewModel() {

    /**
     * Made once at construction and shared by every prediction request, since nothing here
     * replaces it.
     */
    private var token = AutocompleteSessionToken.newInstance()
    private var findAutoCompletePredictionsJob: Job? = null
    /**
     * Shared by getLocationByPlaceId and getLocationFromAddress, so starting either lookup cancels
     * a pending lookup of the other kind.
     */
    private var findLocationJob: Job? = null
    private var loadAddressesJob: Job? = null
    /**
     * Holds the header item followed by one entry per saved address. It stays null until the
     * repository first emits Success or Failure, and the search code reads null as an empty list.
     */
    internal val _savedAddresses: MutableLiveData<List<ShopLocationItem>> = MutableLiveData()
    private val placesClient: PlacesClient

    /**
     * The SDK must be initialized before createClient is called, so these two steps cannot be
     * reordered.
     */
    init {
        // Initialize the SDK
        Places.initialize(application, "YOUR_PLACES_API_KEY")
        // Create a new PlacesClient instance
        placesClient = Places.createClient(application)

        loadAddressesJob?.cancel()
        loadAddressesJob = viewModelScope.launch {
            // The header goes in first, so a Failure posts a list holding only the header, and a
            // Success appends the saved entries after it.
            val list = mutableListOf<ShopLocationItem>(SavedAddressHeaderItem)
            // Collection runs as long as the repository flow keeps emitting, and Loading emissions
            // change nothing.
            profileRepository.getAllShippingAddresses().collect {
                when (it) {
                    is Failure -> _savedAddresses.postValue(list)
                    is Loading -> {
                    }
                    is Success -> {
                        it.data.forEach {
                            val subDistrict = it.subDistrict
                            // Builds the second line as district, comma, state, space and pin
                            // code. For district D, state S and pin 123 it gives "D, S 123".
                            val districtState = SpannableStringBuilder().apply {
                                append(it.district)
                                append(", ")
                                append(it.state)
                                append(" ")
                                append("${it.pinCode}")
                            }.toString()
                            list.add(
                                SavedShopLocationItem(
                                    subDistrict, districtState
                                )
                            )
                        }
                        // Posts once after every address of this emission has been added, so
                        // observers never see a half-filled list.
                        _savedAddresses.postValue(list)
                    }
                }
            }
        }
    }

    fun findPlacesAutocompletePredictions(
        query: String,
        searchResult: MutableStateFlow<List<ShopLocationItem>>
    ) {
        // Cancelling the previous job stops an older query's results from overwriting a newer
        // query's results while the user types.
        findAutoCompletePredictionsJob?.cancel()
        findAutoCompletePredictionsJob = viewModelScope.launch {

            // A blank query shows the saved addresses without calling Places (none while they are
            // still loading).
            if (query.isBlank()) {
                searchResult.emit(_savedAddresses.value.orEmpty())
                return@launch
            }
            try {
                val request =
                    FindAutocompletePredictionsRequest.builder()
                        .setCountries("IN")
                        .setSessionToken(token)
                        .setQuery(query)
                        .build()
                // await suspends until the Places task finishes and throws if the task fails,
                // which lands in the catch clauses below.
                val placesPredicationResponse =
                    placesClient.findAutocompletePredictions(request).await()

                val list = placesPredicationResponse.autocompletePredictions.map {
                    // Passing null returns the text with no style spans. placeId is kept so that a
                    // tapped suggestion can be resolved through getLocationByPlaceId.
                    SearchedLocationItem(
                        it.getPrimaryText(null).toString(),
                        it.getSecondaryText(null).toString(),
                        it.placeId
                    )
                }

                // An empty prediction list falls back to the saved addresses, so the results go
                // blank while typing only before those have loaded. A query with no matches shows
                // the header plus the saved entries.
                searchResult.emit(list.ifEmpty { _savedAddresses.value.orEmpty() })
            } catch (e: CancellationException) {
                // Cancellation means a newer query took over, so nothing is emitted and the newer
                // job's result stands.
                Timber.w(e)
            } catch (e: Exception) {
                Timber.e(e)
                // Any other failure shows the saved addresses instead of leaving the results
                // empty.
                searchResult.emit(_savedAddresses.value.orEmpty())
            }
        }
    }

    fun getLocationByPlaceId(
        placeId: String,
        result: MutableStateFlow<Resource<LocationResult>>
    ) {
        findLocationJob?.cancel()
        findLocationJob = viewModelScope.launch {
            try {

                // Specify the fields to return.
                val placeFields =
                    listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG)

                // Construct a request object, passing the place ID and fields list.
                val request = FetchPlaceRequest.newInstance(placeId, placeFields)

                // Wait for the response.
                val response = placesClient.fetchPlace(request).await()

                // Only the coordinates reach the result. A place that comes back without them is
                // reported as FATAL.
                val place = response.place
                place.latLng?.let {
                    result.emit(Success(ManualLocation(it.latitude, it.longitude)))
                } ?: result.emit(
                    Failure(FailureType.FATAL)
                )

            } catch (e: CancellationException) {
                Timber.w(e)
            } catch (e: ApiException) {
                // The status code from the ApiException is logged, and the error is treated as
                // FATAL, not retryable.
                Timber.e(
                    "Place not found: " + e.message
                            + " code: " + e.status.statusCode
                )
                result.emit(
                    Failure(FailureType.FATAL)
                )
            } catch (e: IOException) {
                // IOException is the only case mapped to RETRY. It must be caught before the
                // generic Exception clause, which would otherwise absorb it.
                result.emit(
                    Failure(FailureType.RETRY)
                )
            } catch (e: Exception) {
                // Anything else is logged and reported as FATAL.
                Timber.e(e)
                result.emit(
                    Failure(FailureType.FATAL)
                )
            }
        }
    }

    fun getLocationFromAddress(
        strAddress: String,
        result: MutableStateFlow<Resource<LocationResult>>
    ) {
        findLocationJob?.cancel()
        findLocationJob = viewModelScope.launch {
            try {

                // A new Geocoder is created on each call, using the application context.
                val coder = Geocoder(application)
                // Up to 5 matches are requested, but only the first is used. An empty list makes
                // address[0] throw, and the generic catch reports that as FATAL. The lookup blocks,
                // so it runs on the IO dispatcher, not the main thread.
                val address = withContext(Dispatchers.IO) { coder.getFromLocationName(strAddress, 5) }

                result.emit(
                    Success(
                        ManualLocation(
                            address[0].latitude,
                            address[0].longitude
                        )
                    )
                )
            } catch (e: CancellationException) {
                // A newer lookup cancels this one while it waits on the IO dispatcher; nothing is
                // emitted, as in getLocationByPlaceId.
                Timber.w(e)
            } catch (e: IOException) {
                // Geocoder IO errors become RETRY, matching getLocationByPlaceId.
                Timber.e("Error occurred for $strAddress error: $e ")
                result.emit(
                    Failure(FailureType.RETRY)
                )
            } catch (e: Exception) {
                Timber.e("Error occurred for $strAddress error: $e ")
                result.emit(
                    Failure(
                        FailureType.FATAL
                    )
                )
            }
        }
    }

}
