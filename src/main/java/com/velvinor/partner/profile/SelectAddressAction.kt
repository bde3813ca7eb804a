/*
 * Makes one address the default by collecting the repository's flow through a
 * SelectAddressCollector, which publishes each state to liveData and cancels the passed scope once
 * the change finishes.
 */
package com.velvinor.partner.profile

import androidx.lifecycle.MutableLiveData
import com.velvinor.partner.domain.Resource
import kotlinx.coroutines.CoroutineScope

class SelectAddressAction(
    private val model: AddressesViewModel,
    private val id: Int,
    private val liveData: MutableLiveData<Resource<Unit>>
) {
    suspend fun execute(scope: CoroutineScope) {
        val operation =
            model.profileRepository.setDefaultShippingAddress(id)

        operation.collect(
            SelectAddressCollector(
                liveData, model, scope
            )
        )
    }
}
