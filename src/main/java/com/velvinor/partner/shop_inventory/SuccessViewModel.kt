/*
 * Produces the partner's web shop URL with parameters, paired with the stored user ID, as LiveData
 * of a Resource. Each call starts at Loading and launches a coroutine that reads the first user ID
 * and runs the retailer use case on its own dispatcher. It then emits either Success with the pair
 * or a Failure.
 */
package com.velvinor.partner.shop_inventory

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.shop.usecase.GetPartnerDukanRetailerDataUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SuccessViewModel @Inject constructor(
    private val getPartnerRetailer: GetPartnerDukanRetailerDataUseCase,
    private val appSettings: AppSettings
) : ViewModel() {

    internal fun loadShopUrlAndUserId(): LiveData<Resource<Pair<String, Int>>> {
        val resultMutableLiveData = MutableStateFlow<Resource<Pair<String, Int>>>(Loading())
        viewModelScope.launch {
            // The !! throws inside the coroutine if the first emitted user ID is null.
            val userId = appSettings.getUserId().first()!!
            // A Loading result here raises IllegalStateException instead of being emitted.
            when(val res = withContext(getPartnerRetailer.dispatcher) { getPartnerRetailer.invoke(false) }) {
                is Loading -> error("Loading not expected here.")
                is Failure -> resultMutableLiveData.emit(res)
                is Success -> {
                    val urlWithParams = res.data.webShopURLWithParams

                    // A successful load without a URL still fails, for example a null
                    // webShopURLWithParams yields Failure(FATAL).
                    val result = if(urlWithParams != null) {
                        Success(urlWithParams to userId)
                    } else {
                        Failure(FailureType.FATAL)
                    }

                    resultMutableLiveData.emit(result)
                }
            }
        }
        // Collection runs within the view model's scope context and stops when that scope is
        // cancelled. Because a StateFlow keeps only the latest value, an observer attaching late
        // may see the final result without ever seeing Loading.
        return resultMutableLiveData.asLiveData(viewModelScope.coroutineContext)
    }
}
