package `in`.pelravex.bankconnect.screens.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import androidx.paging.toLiveData
import `in`.pelravex.bankconnect.response.BankInfo
import `in`.pelravex.bankconnect.screens.search.repository.BankSearchDataSource

/**
 * Mirrors the repository's result list, so every paged list that searchBank pushes there reaches
 * searchLiveData.
 */
internal class SearchViewModel(private val repository: BankSearchDataSource) : ViewModel() {

    private val searchMediatorLiveData = MediatorLiveData<PagedList<BankInfo>>()

    init {
        searchMediatorLiveData.addSource(repository.bankListLiveData) { bankPagedList ->
            searchMediatorLiveData.value = bankPagedList
        }
    }

    val searchLiveData: LiveData<PagedList<BankInfo>> = searchMediatorLiveData

    /**
     * Each call adds one more source to the repository list, paged twenty rows at a time.
     */
    fun searchBank(queryText: String) {
        // Page the matching banks into the repository's result list
        repository.bankListLiveData.addSource(
            repository.database.getCompanion().searchBanks(queryText).toLiveData(pageSize = 20)
        ) { bankPagedList ->
            repository.bankListLiveData.value = bankPagedList
        }
    }
}
