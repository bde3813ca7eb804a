/*
 * Drives catalogue search: typed text is debounced into textSearchQueryFlow, and searchHistory
 * turns each new query into one suggestion list combining recent search queries from the
 * repository with API product results, exposed as LiveData. flatMapLatest drops the previous
 * query's flows when a new query arrives, so only the latest query's results are published. The
 * navigation argument is also mapped from saved state.
 */
package com.velvinor.partner.catalogue

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.velvinor.partner.catalogue.model.SearchSuggestionModel
import com.velvinor.partner.domain.CatalogueRepository
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

class CatalogueViewModel(
    private val catalogueRepository: CatalogueRepository,
    val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Lazy, so savedStateHandle is read on first access; the LiveData under catalogue_argument is
     * mapped through CatalogueViewModelArgumentFunction, which receives this view model.
     */
    val catalogueArgument by lazy {
        Transformations.map(savedStateHandle.getLiveData<CatalogueArgument>("catalogue_argument"), CatalogueViewModelArgumentFunction(this))
    }

    private val textSearchQueryFlow = MutableStateFlow("")
    private var searchJob: Job? = null

    val searchHistory: LiveData<List<SearchSuggestionModel>> = textSearchQueryFlow.distinctUntilChanged { oldQuery, newQuery -> oldQuery == newQuery }.flatMapLatest {
        // Queries are trimmed before emission, so "a" yields an empty list while "ab" starts both
        // repository flows.
        if (it.isNotBlank() && it.length > 1) {
            combine(
                catalogueRepository.getRecentProductSearchQueries(2, it),
                catalogueRepository.searchProductsFromAPI(it),
                { searchHistory, suggestions ->
                    val result = arrayListOf<SearchSuggestionModel>()

                    result.addAll(searchHistory.map { history -> SearchSuggestionModel(history) })
                    // History entries come first; API suggestions are appended only on Success, so
                    // a failed search still shows history.
                    if (suggestions is Success) {
                        result.addAll(suggestions.data.map { suggestion ->
                            SearchSuggestionModel(
                                suggestion.name,
                                suggestion.imagePath,
                                suggestion.productId,
                                suggestion.companyName
                            )
                        })
                    }

                    result
                }
            )
        } else {
            flowOf(listOf())
        }
    }.asLiveData(viewModelScope.coroutineContext)

    // Debounces the input before publishing the trimmed query
    fun onTextSearchInput(searchQuery: String) {
        // Cancelling the pending job restarts the 500 ms wait, so only input left unchanged for
        // half a second reaches the flow.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            delay(500L)
            textSearchQueryFlow.emit(searchQuery.trim())
        }
    }
}
