/*
 * Serves bank search results as paged lists. Each query becomes a paged source attached to the
 * repository's bankListLiveData, and this view model's own mediator passes that list on to
 * searchLiveData. Only the latest query stays attached, because searchBank detaches the one in
 * currentSearchSource first.
 */
package `in`.pelravex.bankconnect.screens.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import androidx.paging.toLiveData
import `in`.pelravex.bankconnect.response.BankInfo
import `in`.pelravex.bankconnect.screens.search.repository.BankSearchDataSource

internal class SearchViewModel(private val repository: BankSearchDataSource) : ViewModel() {

    private val searchMediatorLiveData = MediatorLiveData<PagedList<BankInfo>>()

    /**
     * Kept so the next search can detach it; null before the first search.
     */
    private var currentSearchSource: LiveData<PagedList<BankInfo>>? = null

    init {
        // A mediator observes its sources only while it has an active observer, so results reach
        // searchLiveData only while someone observes it.
        searchMediatorLiveData.addSource(repository.bankListLiveData) { bankPagedList ->
            searchMediatorLiveData.value = bankPagedList
        }
    }

    val searchLiveData: LiveData<PagedList<BankInfo>> = searchMediatorLiveData

    /**
     * Each call replaces the previous source of the repository list, paged twenty rows at a time.
     */
    fun searchBank(queryText: String) {
        // Page the matching banks into the repository's result list
        currentSearchSource?.let { repository.bankListLiveData.removeSource(it) }
        // The paged query loads rows lazily in pages of twenty as the list is scrolled.
        val searchSource = repository.database.getCompanion().searchBanks(queryText).toLiveData(pageSize = 20)
        currentSearchSource = searchSource
        repository.bankListLiveData.addSource(
            searchSource
        ) { bankPagedList ->
            repository.bankListLiveData.value = bankPagedList
        }
    }
}
