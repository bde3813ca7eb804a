/*
 * Loads a shop through the repository as soon as the view model is created and publishes each
 * emitted Resource to observers of shopDetails. Calling retry restarts the same load and cancels
 * any earlier one first.
 */
package com.velvinor.partner.shop

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Shop
import com.velvinor.partner.domain.ShopRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class ShopDetailsViewModel @Inject constructor(
        private val shopRepository: ShopRepository,
        private val appSettings: AppSettings
) : ViewModel() {
    private var loadShopDetailsJob: Job? = null

    internal val shopDetails: LiveData<Resource<Shop>> get() = _shopDetails
    private val _shopDetails = MutableLiveData<Resource<Shop>>()

    internal var userId: Int = 0
        private set

    init {
        loadShopDetails()
    }

    internal fun retry() {
        loadShopDetails()
    }

    private fun loadShopDetails() {
        // Cancelling the previous job stops two collectors from writing to _shopDetails at once
        // when retry is called while a load is still running.
        loadShopDetailsJob?.cancel()
        loadShopDetailsJob = viewModelScope.launch {
            shopRepository.getShop().collect {
                _shopDetails.value = it
            }
            // This runs only after the getShop flow completes. A missing user id is stored as 0,
            // which is the same as the initial value.
            userId = appSettings.getUserId().first() ?: 0
        }
    }
}
