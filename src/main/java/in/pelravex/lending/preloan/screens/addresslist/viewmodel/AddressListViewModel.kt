/*
 * moduleInfo is built once with the ViewModel, so its request runs when it is first observed, and
 * later observers get the kept result. Each address getter makes a new request on every call.
 */
package `in`.pelravex.lending.preloan.screens.addresslist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.hybrid.utils.getResult
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.preloan.network.PreLoanApiService

/**
 * The address list: which address the journey asks for (0 current, 1 business) and the
 * customer's addresses of each type.
 */
class AddressListViewModel : ViewModel() {

    private val service: PreLoanApiService =
        CoreApp.coreComponent.retrofit().create(PreLoanApiService::class.java)

    val moduleInfo: LiveData<DataResult<*>> = liveData { emit(service.fetchModuleData().getResult()) }

    /**
     * Set and observed by the screens; no method here reads it.
     */
    val addressType = MutableLiveData<Int>()

    /**
     * The type strings must match what the backend expects for the query "type".
     */
    fun getCurrentAddresses(): LiveData<DataResult<*>> = liveData { emit(service.getAddresses("current").getResult()) }

    fun getBusinessAddresses(): LiveData<DataResult<*>> = liveData { emit(service.getAddresses("business").getResult()) }
}
