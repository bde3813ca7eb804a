/*
 * Loads the shop as soon as the view model is created and republishes each repository Resource
 * through shopDetails; retry restarts that load. Saving reads the loaded shop's id and builds one
 * request flow per pending change: owner name or photo, front image and interior image. Each
 * request flow copies its latest Resource into its own StateFlow. storeShop merges the request
 * flows and reduces those states into one Loading, Failure or Success LiveData. storeShop and
 * isDifferentOwnerName need shopDetails to hold a Success, or they throw IllegalArgumentException,
 * and the image Uri fields must be set before storeShop is called.
 */
package com.velvinor.partner.shop

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Shop
import com.velvinor.partner.domain.ShopRepository
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class EditShopViewModel(
    private val shopRepository: ShopRepository,
    private val analyticsService: AnalyticsService
) : ViewModel() {

    /**
     * Kept so that a reload cancels the previous collection, leaving only one collector writing to
     * _shopDetails.
     */
    private var loadShopDetailsJob: Job? = null
    private val _shopDetails = MutableLiveData<Resource<Shop>>()
    internal val shopDetails: LiveData<Resource<Shop>>
        get() = _shopDetails
    internal var ownerImageUri: Uri? = null
    internal var shopFrontImageUri: Uri? = null
    internal var shopInteriorImageUri: Uri? = null

    private fun loadShopDetails() {
        loadShopDetailsJob?.cancel()
        loadShopDetailsJob = viewModelScope.launch {
            shopRepository.getShop().collect {
                _shopDetails.value = it
            }
        }
    }

    /**
     * Requires a loaded shop and compares the name against the loaded owner name exactly, case
     * included.
     */
    fun isDifferentOwnerName(ownerName: String): Boolean {
        if (shopDetails.value !is Success) {
            throw IllegalArgumentException("Shop not loaded yet.")
        }
        return (shopDetails.value as Success<Shop>).data.ownerName != ownerName
    }

    internal fun retry() {
        loadShopDetails()
    }

    fun storeShop(ownerName: String): LiveData<Resource<Unit>> {
        if (shopDetails.value !is Success) {
            throw IllegalArgumentException("Shop not loaded yet.")
        }
        val shopId = (shopDetails.value as Success<Shop>).data.id
        val requestFlows =
            mutableMapOf<Flow<Resource<*>>, MutableStateFlow<Resource<*>>>()

        // The owner request is sent when the name changed, a new owner photo was chosen, or both.
        if (isDifferentOwnerName(ownerName) || ownerImageUri != null) {
            if (ownerImageUri != null) {
                analyticsService.onMyShopUploadImage()
            }
            // Each request starts as Loading, so a request that has not emitted yet is never
            // counted as a success.
            val requestState = MutableStateFlow<Resource<*>>(Loading<Any>())
            val requestFlow = shopRepository.updateShopOwner(
                shopId = shopId,
                ownerName = if (isDifferentOwnerName(ownerName)) ownerName else null,
                imageUri = ownerImageUri
            ).onEach { requestState.emit(it) }
            requestFlows[requestFlow] = requestState
        }

        shopFrontImageUri?.let { shopFrontImageUri ->
            analyticsService.onMyShopUploadImage()
            val requestState = MutableStateFlow<Resource<*>>(Loading<Any>())
            val requestFlow = shopRepository.addOrReplaceShopImage(
                shopId = shopId,
                imageType = Shop.Image.Type.SHOP_FRONT,
                imageUri = shopFrontImageUri
            ).onEach { requestState.emit(it) }
            requestFlows[requestFlow] = requestState
        }

        shopInteriorImageUri?.let { shopInteriorImageUri ->
            analyticsService.onMyShopUploadImage()
            val requestState = MutableStateFlow<Resource<*>>(Loading<Any>())
            val requestFlow = shopRepository.addOrReplaceShopImage(
                shopId = shopId,
                imageType = Shop.Image.Type.SHOP_INTERIOR,
                imageUri = shopInteriorImageUri
            ).onEach { requestState.emit(it) }
            requestFlows[requestFlow] = requestState
        }

        val shopState: MutableLiveData<Resource<Unit>> = MutableLiveData()
        viewModelScope.launch {
            // Reports the first failure, or success once every request has succeeded.
            requestFlows.keys.merge()
                .conflate()
                .collectLatest {
                    // For example, if the front image fails while the other requests are Loading,
                    // Failure is published; if the owner and front requests succeed while the
                    // interior one is still Loading, Loading is published.
                    val failure = requestFlows.values.find { it.value is Failure }
                    if (failure != null) {
                        val failureType = (failure.value as Failure).failureType
                        shopState.value = Failure(failureType)
                        // Cancelling the launch ends the collection, so nothing emitted afterwards
                        // changes the published result.
                        this@launch.cancel()
                    } else {
                        // onEach has already written each emission into its state before the
                        // emission reaches this point, so the states are current when they are
                        // checked.
                        if (requestFlows.values.isAllSuccess()) {
                            shopState.value = Success(Unit)
                            this@launch.cancel()
                        } else {
                            shopState.value = Loading()
                        }
                    }
                }
        }

        return shopState.distinctUntilChanged()
    }

    private fun Collection<StateFlow<Resource<*>>>.isAllSuccess(): Boolean {
        return all { it.value is Success<*> }
    }

    /**
     * Starts loading at construction, before any caller can read shopDetails.
     */
    init {
        loadShopDetails()
    }
}
