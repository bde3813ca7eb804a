/*
 * Holds request state shared with the activity, so the package list, the running job, the result
 * and the back gate outlive a recreated confirmation view.
 */
package com.velvinor.partner.product

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.velvinor.partner.domain.CatalogueRepository
import com.velvinor.partner.domain.PackagesTemplate
import com.velvinor.partner.domain.Resource
import kotlinx.coroutines.Job

class RequestViewModel(
    savedStateHandle: SavedStateHandle,
    val catalogueRepository: CatalogueRepository
) : ViewModel() {

    /**
     * Starts from saved state, and is false when the key is absent; the fragment sets it true when
     * the success animation ends.
     */
    var isGoingBackAllowed: Boolean =
        savedStateHandle.get<Boolean>("key_is_going_back_allowed") ?: false

    var requestPackageList: List<PackagesTemplate> = emptyList()

    var createRequest: Job? = null

    /** The last request's result, which a recreated confirmation view observes again. */
    var requestResult: MutableLiveData<Resource<Int>>? = null
}
