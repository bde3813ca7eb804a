/*
 * Holds bank lists for a bank-selection UI: a paged list of popular banks that is passed straight
 * through from the repository, and a bank-info stream that merges each fetch result with the
 * repository's stored bank list. fetchBankList posts each fetch result, and the mediator turns it
 * into an error that carries the stored banks or into a success with the fetched data. isExpired
 * reads the first value of a preferences flow.
 */
package `in`.pelravex.bankconnect.screens.selectbank.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList

import `in`.pelravex.bankconnect.response.BankInfo
import `in`.pelravex.bankconnect.data.Resource
import `in`.pelravex.bankconnect.data.ResourceState
import `in`.pelravex.bankconnect.screens.selectbank.repository.BankRepository

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SelectBankViewModel(private val repository: BankRepository) : ViewModel() {

    private val bankListMutableLiveData = MutableLiveData<Resource<List<BankInfo>>>()
    val bankListLiveData: LiveData<Resource<List<BankInfo>>> = bankListMutableLiveData

    private val bankInfoMediatorLiveData = MediatorLiveData<Resource<List<BankInfo>>>()
    private val popularBankListMediatorLiveData = MediatorLiveData<PagedList<BankInfo>>()

    val bankInfoLiveData: LiveData<Resource<List<BankInfo>>> = bankInfoMediatorLiveData
    val popularBankListLiveData: LiveData<PagedList<BankInfo>> = popularBankListMediatorLiveData

    init {
        popularBankListMediatorLiveData.addSource(repository.popularBankPagedList) {
            popularBankListMediatorLiveData.value = it
        }
        // The stored banks, answered with each fetch: the fetched list, or on a failed fetch its
        // message with the banks kept from before.
        var storedBanks: List<BankInfo>? = null
        // Only records the latest stored list and emits nothing, so it shows up on the next fetch
        // result. Mediator sources are observed only while bankInfoLiveData has active observers.
        bankInfoMediatorLiveData.addSource(repository.bankPagedList) { storedBanks = it }
        bankInfoMediatorLiveData.addSource(bankListMutableLiveData) {
            // An ERROR result with message m becomes Resource.error(m, storedBanks), and
            // storedBanks is null until the stored source has emitted; every other status becomes
            // a success with the fetched data.
            bankInfoMediatorLiveData.value = if (it.status == ResourceState.ERROR)
                Resource.error(it.errorMessage, storedBanks) else Resource.success(it.data)
        }
    }

    suspend fun isExpired(): Boolean {
        // Suspends until the preferences flow emits, returns that first value and stops
        // collecting.
        return repository.preferences.expiredFlow.first()
    }

    fun fetchBankList() {
        viewModelScope.launch {
            // Each call launches a separate fetch, so overlapping calls post their results in the
            // order they finish.
            bankListMutableLiveData.postValue(repository.fetchBankList())
        }
    }
}
