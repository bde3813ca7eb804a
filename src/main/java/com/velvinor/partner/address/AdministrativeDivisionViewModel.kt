/*
 * Backs a cascading state, district and sub-district picker, publishing each level's options as
 * LiveData of Resource. The entry points seed the selection from a district and state pair, a pin
 * code, a coordinate or nothing. Each launches a collector in viewModelScope and keeps its Job in
 * a field, so a later call can cancel the earlier one. selectedState and selectedDistrict are
 * shared state that getDistricts and getSubDistricts read when their flows are built, so these
 * fields must be set before those loads start. Pin code and location lookups write both fields
 * from the result, then trigger the district and sub-district loads.
 */
package com.velvinor.partner.address

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvinor.partner.domain.AdministrativeDivisionRepository
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.GeoLocationAddress
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Locality
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class AdministrativeDivisionViewModel(
    private val administrativeDivisionRepository: AdministrativeDivisionRepository
) : ViewModel() {

    /**
     * A single instance is returned by every pin code lookup, so observers from an earlier call
     * also receive the results of later ones.
     */
    private val localityLiveData = MutableLiveData<Resource<Locality>>()
    /**
     * Current selection; the repository queries read these when their flows are created, not when
     * a value is emitted.
     */
    private var selectedDistrict: String? = null
    private var selectedState: String? = null
    private val _statesDropDownItems = MutableLiveData<Resource<List<String>>>()
    private val _districtsDropDownItems = MutableLiveData<Resource<List<String>>>()
    private val _subDistrictsDropDownItems = MutableLiveData<Resource<List<String>>>()
    private val geoLocationAddressLiveData = MutableLiveData<Resource<GeoLocationAddress>>()
    val statesDropDownItems: LiveData<Resource<List<String>>> get() = _statesDropDownItems
    val districtsDropDownItems: LiveData<Resource<List<String>>> get() = _districtsDropDownItems
    val subDistrictsDropDownItems: LiveData<Resource<List<String>>> get() = _subDistrictsDropDownItems

    /**
     * There is one Job per kind of load, and relaunching a load cancels its previous Job first, so
     * two collectors never write the same LiveData at once.
     */
    private var loadDistrictsJob: Job? = null
    private var loadSubDistrictsJob: Job? = null
    private var loadStatesJob: Job? = null
    private var loadAddressJob: Job? = null
    private var findAddressJob: Job? = null

    /**
     * Stops every collector before a new address is seeded, so flows started for the old selection
     * cannot overwrite the new one.
     */
    private fun cancelJobs() {
        loadAddressJob?.cancel()
        loadDistrictsJob?.cancel()
        loadSubDistrictsJob?.cancel()
        loadStatesJob?.cancel()
        findAddressJob?.cancel()
    }

    /**
     * Throws when no state is selected; callers run this inside launched coroutines, so the
     * exception is raised in that coroutine.
     */
    private fun getDistricts() = administrativeDivisionRepository.getDistricts(
        state = selectedState ?: throw IllegalStateException("No state selected!")
    )

    private fun getSubDistricts() = administrativeDivisionRepository.getSubDistricts(
        state = selectedState ?: throw IllegalStateException("No state selected!"),
        district = selectedDistrict ?: throw IllegalStateException("No district selected!")
    )

    /**
     * Also cancels the sub-district load, because sub-districts depend on the district list that a
     * new state replaces.
     */
    fun loadDistrictDropDownItems() {
        loadSubDistrictsJob?.cancel()
        loadDistrictsJob?.cancel()
        loadDistrictsJob = viewModelScope.launch {
            getDistricts().collect {
                _districtsDropDownItems.value = it
            }
        }
    }

    /**
     * Returns a fresh LiveData per call that reports only progress and outcome; the three dropdown
     * lists are published only on success, and all together.
     */
    fun loadDropDownItemsForDistrictAndState(district: String, state: String): LiveData<Resource<Unit>> {
        cancelJobs()

        selectedDistrict = district
        selectedState = state

        val liveData = MutableLiveData<Resource<Unit>>()
        loadAddressJob?.cancel()
        loadAddressJob = viewModelScope.launch {
            // Merges states, districts and sub-districts into a single holder resource
            combine(
                administrativeDivisionRepository.getAllStates(),
                getDistricts()
            ) { stateResource: Resource<List<String>>, districtResource: Resource<List<String>> ->
                when (stateResource) {
                    is Loading -> Loading(stateResource.cachedData?.let { DropDownItemsHolder(it) })
                    is Success -> when (districtResource) {
                        is Loading -> Loading(DropDownItemsHolder(stateResource.data, districtResource.cachedData
                                ?: emptyList()))
                        is Success -> Success(DropDownItemsHolder(stateResource.data, districtResource.data))
                        is Failure -> Failure(districtResource.failureType)
                    }
                    is Failure -> Failure(stateResource.failureType)
                }
            }.combine(
                getSubDistricts()
            ) { holderResource: Resource<DropDownItemsHolder>, subDistrictResource: Resource<List<String>> ->
                when (holderResource) {
                    is Loading -> Loading(holderResource.cachedData)
                    is Failure -> Failure(holderResource.failureType)
                    is Success -> when (subDistrictResource) {
                        is Loading -> Loading(holderResource.data.copy(
                                subDistrictsDropDownItems = subDistrictResource.cachedData ?: holderResource.data.subDistrictsDropDownItems
                        ))
                        is Success -> Success(holderResource.data.copy(
                                subDistrictsDropDownItems = subDistrictResource.data
                        ))
                        is Failure -> Failure(subDistrictResource.failureType)
                    }
                }
            }.collect {
                // cancel() does not throw at once, so the when still yields Success(Unit) or
                // Failure, which gets assigned; collection then stops, so later emissions are
                // ignored. A Loading result does not touch the dropdown LiveData.
                liveData.value = when (it) {
                    is Success -> {
                        _statesDropDownItems.value = Success(it.data.statesDropDownItems)
                        _districtsDropDownItems.value = Success(it.data.districtsDropDownItems)
                        _subDistrictsDropDownItems.value = Success(it.data.subDistrictsDropDownItems)
                        cancel()
                        Success(Unit)
                    }
                    is Failure -> {
                        cancel()
                        Failure(it.failureType)
                    }
                    is Loading -> {
                        Loading(Unit)
                    }
                }
            }
        }
        return liveData
    }

    /**
     * Clears only the state and leaves selectedDistrict untouched, then streams the full state
     * list into the states dropdown.
     */
    fun loadDropDownItemsForEmptyAddress() {
        selectedState = null
        loadStatesJob?.cancel()
        loadStatesJob = viewModelScope.launch {
            administrativeDivisionRepository.getAllStates().collect {
                _statesDropDownItems.value = it
            }
        }
    }

    /**
     * The coordinates are narrowed to Float before the lookup, and the result goes to the shared
     * geoLocationAddressLiveData that this method returns.
     */
    fun loadDropDownItemsForLocation(latitude: Double, longitude: Double): LiveData<Resource<GeoLocationAddress>> {
        cancelJobs()
        selectedState = null
        selectedDistrict = null

        findAddressJob = viewModelScope.launch {
            administrativeDivisionRepository.getAddressByLocation(
                latitude.toFloat(),
                longitude.toFloat(),
                false
            ).collectLatest {
                geoLocationAddressLiveData.value = it
                // The state is set before the district, so the sub-district load launched below
                // finds selectedState already filled.
                if (it is Success) {
                    val state = it.data.state
                    val district = it.data.district
                    if (state != null) {
                        selectedState = state
                        loadDistrictDropDownItems()
                    }
                    if (district != null) {
                        selectedDistrict = district
                        loadSubDistrictDropDownItems()
                    }
                }
                // Collection ends after the first Success or Failure, so each call produces one
                // final lookup result.
                if (it !is Loading) {
                    cancel()
                }
            }
        }

        return geoLocationAddressLiveData
    }

    /**
     * Mirrors the location lookup, but is keyed by pin code and writes to localityLiveData.
     */
    fun loadDropDownItemsForPinCode(pinCode: Int): LiveData<Resource<Locality>> {
        cancelJobs()
        selectedState = null
        selectedDistrict = null

        findAddressJob = viewModelScope.launch {
            administrativeDivisionRepository.getLocality(pinCode).collectLatest {
                localityLiveData.value = it
                if (it is Success) {
                    val state = it.data.state
                    val district = it.data.district
                    if (state != null) {
                        selectedState = state
                        loadDistrictDropDownItems()
                    }
                    if (district != null) {
                        selectedDistrict = district
                        loadSubDistrictDropDownItems()
                    }
                }
                if (it !is Loading) {
                    cancel()
                }
            }
        }

        return localityLiveData
    }

    /**
     * Cancels only its own Job, so an in-flight district load keeps running.
     */
    private fun loadSubDistrictDropDownItems() {
        loadSubDistrictsJob?.cancel()
        loadSubDistrictsJob = viewModelScope.launch {
            getSubDistricts().collect {
                _subDistrictsDropDownItems.value = it
            }
        }
    }

    /**
     * Needs a state selected first; otherwise getSubDistricts throws inside the launched
     * coroutine.
     */
    fun setDistrict(district: String) {
        selectedDistrict = district
        loadSubDistrictDropDownItems()
    }

    /**
     * Reloads districts and cancels any sub-district load, but keeps the previously selected
     * district value.
     */
    fun setState(state: String) {
        selectedState = state
        loadDistrictDropDownItems()
    }

    /**
     * Holds partial results inside the combine chain; the empty defaults let a holder exist before
     * every level has loaded, and copy replaces only the sub-district list.
     */
    private data class DropDownItemsHolder(val statesDropDownItems: List<String> = emptyList(),
                                           val districtsDropDownItems: List<String> = emptyList(),
                                           val subDistrictsDropDownItems: List<String> = emptyList())
}

/** What a Loading resource already holds from the cache. */
private val <T> Loading<T>.cachedData: T? get() = data
