/*
 * Publishes each state of a default-address change to liveData. After a Failure it re-enables the
 * view model's address items, and on any non-Loading state it cancels the given scope, which ends
 * the collection that called emit.
 */
package com.velvinor.partner.profile

import androidx.lifecycle.MutableLiveData
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

class SelectAddressCollector(
    private val liveData: MutableLiveData<Resource<Unit>>,
    private val model: AddressesViewModel,
    private val scope: CoroutineScope
) : FlowCollector<Resource<Unit>> {
    override suspend fun emit(value: Resource<Unit>) {
        // Assigning a LiveData value must happen on the main thread.
        liveData.value = value

        if (value is Failure) model.enableItems(true)
        // Stop collecting once the operation has finished
        if (value !is Loading) scope.cancel()
    }
}
