/*
 * Sends the staged shop draft to the repository to create the shop, republishing every result to
 * the caller's flow. After the first final result it records in app settings whether the shop
 * exists, and then cancels the scope it was given so the collection stops.
 */
package com.velvinor.partner.shop

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow

class CreatePartnerShopAction(
    private val viewModel: PartnerDukanViewModel,
    private val apiResponse: MutableStateFlow<Resource<Int>>,
) {
    /**
     * Does nothing unless the draft in _retailerData is a Success. The scope passed in is
     * cancelled once a non-Loading result arrives.
     */
    suspend fun execute(scope: CoroutineScope) {
        val retailerCreationData = viewModel._retailerData.value
        if (retailerCreationData is Success) {
            viewModel.partnerDukanRepository.createPartnerDukan(
                retailerCreationData.data
            ).collect { response ->
                apiResponse.emit(response)
                when (response) {
                    is Success -> {
                        // On success the shop is marked both created and claimed. The reload then
                        // takes the claimed-shop path and fetches the server copy.
                        viewModel.appSettings.setIsShopCreated(true)
                        viewModel.appSettings.setIsShopClaimed(true)
                        viewModel.loadDukaanRetailerData()
                    }
                    is Failure -> {
                        viewModel.appSettings.setIsShopCreated(false)
                    }
                    else -> {
                        // do nothing
                    }
                }
                if (response is Loading) {
                    // do nothing
                } else {
                    // The reload above runs in its own viewModelScope job, so cancelling this
                    // scope does not stop it.
                    scope.cancel()
                }
            }
        }
    }
}
