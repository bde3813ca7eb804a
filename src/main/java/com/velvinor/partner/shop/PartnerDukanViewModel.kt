/*
 * Holds the editable shop draft in _retailerData, a single state flow that action classes read and
 * replace, and exposes it as LiveData. On creation it loads the draft from the repository when
 * settings say the shop is claimed, and otherwise builds an empty one. Address lookup, update and
 * creation each return a fresh LiveData fed by a coroutine that stops after its first non-Loading
 * result. Staging steps only change the in-memory draft; they reach the server only through
 * updateRetailerData or createPartnerShop.
 */
package com.velvinor.partner.shop

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.velvinor.partner.domain.AdministrativeDivisionRepository
import com.velvinor.partner.domain.AppLanguage
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.GeoLocationAddress
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.dukaan.PartnerDukanImages
import com.velvinor.partner.domain.dukaan.PartnerDukanRepository
import com.velvinor.partner.location.CurrentLocation
import com.velvinor.partner.location.LocationResult
import com.velvinor.partner.location.ManualLocation
import com.velvinor.partner.shop.model.PartnerDukanCreationData
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class PartnerDukanViewModel(
    val partnerDukanRepository: PartnerDukanRepository,
    val administrativeDivisionRepository: AdministrativeDivisionRepository,
    val appSettings: AppSettings
) : ViewModel() {
    /**
     * One job per request kind. Starting a request cancels the previous job of that kind, so only
     * the latest call emits.
     */
    private var findAddressJob: Job? = null
    private var createShopJob: Job? = null
    private var updateRetailerDataJob: Job? = null
    private var loadRetailerDataJob: Job? = null

    /**
     * These are flows from settings, read once with first() when a value is needed.
     */
    val isShopClaimed = appSettings.getIsShopClaimed()
    val shopName = appSettings.getUserFirmName()

    var changePartnerDukaanImageJob: Job? = null

    /**
     * Starts as Loading, so every action that requires a Success draft does nothing until
     * loadDukaanRetailerData has emitted one.
     */
    val _retailerData =
        MutableStateFlow<Resource<PartnerDukanCreationData>>(Loading())
    val retailer = _retailerData.asLiveData(viewModelScope.coroutineContext)

    /**
     * Starts as null; the filter below keeps that initial null from reaching observers.
     */
    val _updateStateAndCity = MutableStateFlow<Pair<String, String>?>(null)
    val updateStateAndCity = _updateStateAndCity.filterNotNull()
        .asLiveData(viewModelScope.coroutineContext)

    var newShopImageUri: Uri? = null
    var address: GeoLocationAddress? = null
    /**
     * The location most recently looked up or loaded. It becomes originRetailerLocation only after
     * an update succeeds.
     */
    var currentlocation: LocationResult? = null
    var isInEditMode = false
    val languages = AppLanguage.PD_APP_LOCALES

    var shopFrontImage: PartnerDukanImages? = null
    var isChangingAddress = false
    var isExistingUser = false
    /**
     * The location of the saved shop, used by OnStartSelectingNewAddressAction to restore the
     * address.
     */
    var originRetailerLocation: LocationResult? = null
    var retailerState = ""
    var retailerTown = ""
    var retailerStreetAddress = ""

    init {
        loadDukaanRetailerData()
    }

    /**
     * Each call builds a new flow and LiveData, so observers of an earlier call see no further
     * values once its job is cancelled.
     */
    internal fun loadAddressByLocationResult(currentLocation: LocationResult?): LiveData<Resource<Unit>> {
        currentlocation = currentLocation
        val addressResponseFlow = MutableStateFlow<Resource<Unit>>(Loading())
        findAddressJob?.cancel()
        findAddressJob = viewModelScope.launch {
            // A null or unrecognised location falls back to coordinates 0.0, 0.0.
            val pair = when (currentLocation) {
                is CurrentLocation -> Pair(
                    first = currentLocation.location.latitude,
                    second = currentLocation.location.longitude
                )
                is ManualLocation -> Pair(
                    first = currentLocation.lat,
                    second = currentLocation.lng
                )
                else -> Pair(0.0, 0.0)
            }
            // The coordinates are narrowed from Double to Float for the lookup.
            administrativeDivisionRepository.getAddressByLocation(
                latitude = pair.first.toFloat(),
                longitude = pair.second.toFloat(),
                fromPPDukaan = true
            ).collectLatest { response ->
                when (response) {
                    is Failure -> {
                        addressResponseFlow.emit(response)
                    }
                    is Loading -> {
                        addressResponseFlow.emit(Loading())
                    }
                    is Success -> {
                        address = response.data
                        // With state "Kerala" and pinCode 682001 this gives "Kerala 682001". A
                        // null pinCode gives "Kerala " with a trailing space, and a blank state
                        // gives "NA" whatever the pin code.
                        val state =
                            if (address?.state.isNullOrBlank()) "NA" else "${address?.state} ${address?.pinCode ?: ""}"
                        // Prefers the sub-district, then the district, then "NA".
                        val city = address?.subDistrict ?: address?.district ?: "NA"

                        _updateStateAndCity.emit(Pair(state, city))
                        addressResponseFlow.emit(Success(Unit))
                    }
                }
                if (response is Loading) {
                    // do nothing
                } else {
                    // Cancels the launched coroutine, ending collectLatest after the first Failure
                    // or Success.
                    cancel()
                }
            }
        }
        return addressResponseFlow.asLiveData(viewModelScope.coroutineContext)
    }

    fun loadDukaanRetailerData() {
        loadRetailerDataJob?.cancel()
        loadRetailerDataJob = viewModelScope.launch {
            // Comparing with true treats a null setting as not claimed.
            if (isShopClaimed.first() == true) {
                partnerDukanRepository.getPartnerDukanRetailerData().collect { response ->
                    when (response) {
                        is Failure -> _retailerData.emit(response)
                        is Loading -> _retailerData.emit(Loading())
                        is Success -> {
                            // Copies the fetched fields onto a default draft. The language code is
                            // matched against the supported locales, giving a null locale when
                            // none matches.
                            val retailerUpdateData =
                                PartnerDukanCreationData().copy(
                                    ownerFullName = response.data.ownerName,
                                    shopName = response.data.shopName,
                                    state = response.data.state,
                                    stateCode = response.data.stateCode,
                                    district = response.data.district,
                                    subDistrict = response.data.subDistrict,
                                    town = response.data.town,
                                    areaPinCode = response.data.areaPinCode,
                                    streetAddress = response.data.streetAddress,
                                    longitude = response.data.lng,
                                    latitude = response.data.lat,
                                    language = response.data.language,
                                    languageLocale = languages.firstOrNull { it.language == response.data.language }
                                )

                            // The server's coordinates become both the current and the original
                            // location, so a later restore returns to them.
                            currentlocation = ManualLocation(
                                lat = response.data.lat,
                                lng = response.data.lng
                            )
                            originRetailerLocation = currentlocation
                            retailerState = response.data.state
                            retailerTown = response.data.town
                            retailerStreetAddress = response.data.streetAddress

                            // Takes the first image typed STORE_FRONT, or null if there is none.
                            shopFrontImage =
                                response.data.images.firstOrNull { it.imageType == "STORE_FRONT" }
                            retailerUpdateData.webShopURL = response.data.webShopURL
                            retailerUpdateData.webShopURLWithParams = response.data.webShopURLWithParams
                            retailerUpdateData.partnerWebShopId = response.data.partnerWebShopId

                            _retailerData.emit(Success(retailerUpdateData))
                        }
                    }
                }
            } else {
                // An unclaimed shop gets an empty draft carrying only the firm name from settings,
                // or an empty string if that is null.
                val data = PartnerDukanCreationData()
                data.shopName = shopName.first().orEmpty()

                _retailerData.emit(
                    Success(data)
                )
            }
        }
    }

    internal fun updateRetailerData(): LiveData<Resource<Int>> {
        val addressResponseFlow = MutableStateFlow<Resource<Int>>(Loading())
        updateRetailerDataJob?.cancel()
        updateRetailerDataJob = viewModelScope.launch {
            // Reads the draft once at launch. Edits made after this point are not sent by this
            // call.
            val retailerUpdateData = _retailerData.value
            if (retailerUpdateData is Success) {
                partnerDukanRepository.updatePartnerDukanRetailerData(
                    retailerUpdateData.data
                ).collect {
                    if (it is Success) {
                        // Once saved, the staged location becomes the new origin to restore to.
                        originRetailerLocation = currentlocation
                    }
                    addressResponseFlow.emit(it)
                    if (it is Loading) {
                        // do nothing
                    } else {
                        // Stops collecting after the first non-Loading result.
                        cancel()
                    }
                }
            }
        }
        return addressResponseFlow.asLiveData(viewModelScope.coroutineContext)
    }

    fun setBusinessDetails(ownerFullName: String, shopName: String, language: Locale) {
        viewModelScope.launch {
            SetBusinessDetailsAction(this@PartnerDukanViewModel, ownerFullName, shopName, language).execute()
        }
    }

    /**
     * Suspends until the draft is replaced. The longitude and latitude positions match the
     * action's constructor order.
     */
    suspend fun stageAddress(
        city: String?,
        address: GeoLocationAddress,
        latitude: Double,
        longitude: Double,
        stateCode: String,
        fullAddress: String
    ) {
        StageAddressAction(this, address, stateCode, city.orEmpty(), fullAddress, longitude, latitude).execute()
    }

    fun onStartSelectingNewAddress() {
        viewModelScope.launch { OnStartSelectingNewAddressAction(this@PartnerDukanViewModel).execute() }
    }

    internal fun createPartnerShop(): LiveData<Resource<Int>> {
        val apiResponse = MutableStateFlow<Resource<Int>>(Loading())
        createShopJob?.cancel()
        // The launched coroutine's own scope is passed in so the action can cancel itself when it
        // finishes.
        createShopJob = viewModelScope.launch {
            CreatePartnerShopAction(this@PartnerDukanViewModel, apiResponse).execute(this)
        }
        return apiResponse.asLiveData(viewModelScope.coroutineContext)
    }
}
