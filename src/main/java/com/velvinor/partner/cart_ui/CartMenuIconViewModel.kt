/*
 * Exposes the cart item count from CartRepository as LiveData for a cart icon. observeCount
 * restarts collection of the repository flow and attaches one observer per lifecycle owner. Only
 * Success results reach observers; other results leave the last value in place.
 */
package com.velvinor.partner.cart_ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvinor.partner.domain.CartRepository
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

class CartMenuIconViewModel(
    private val cartRepository: CartRepository
) : ViewModel() {
    private var loadCartCountJob: Job? = null
    private val cartCountLiveData = MutableLiveData<Int?>()

    fun loadCartCount() {
        // Cancelling the previous job keeps at most one flow collection running.
        loadCartCountJob?.cancel()
        loadCartCountJob = viewModelScope.launch {
            cartRepository.getCartCount().collect { resource ->
                if (resource is Success) cartCountLiveData.value = resource.data
            }
        }
    }

    fun observeCount(lifecycleOwner: LifecycleOwner, observer: Observer<Int?>) {
        loadCartCount()
        // Clearing this owner's observers first means repeated calls do not stack duplicate
        // callbacks.
        cartCountLiveData.removeObservers(lifecycleOwner)
        cartCountLiveData.observe(lifecycleOwner, observer)
    }
}
