/*
 * Holds the fixed content list for the onboarding details screen and exposes the repository's
 * token flow as LiveData. The list is set once, in init. It holds three summaries, an information
 * item, a header and three steps, with the first step marked default. Token results come from
 * ProfileRepository.getPelravexToken. getPelraVexDetails returns a fresh LiveData on each call,
 * while fetchPelraVexDetails posts into a LiveData the caller owns.
 */
package com.velvinor.partner.pelravex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ocd.salesbee.R
import com.velvinor.partner.domain.PelraVexDetails
import com.velvinor.partner.domain.ProfileRepository
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.pelravex.model.PelraVexHeaderItem
import com.velvinor.partner.pelravex.model.PelraVexInformationItem
import com.velvinor.partner.pelravex.model.PelraVexItem
import com.velvinor.partner.pelravex.model.PelraVexStepItem
import com.velvinor.partner.pelravex.model.PelraVexSummaryItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class PelraVexViewModel @Inject constructor(
    private val profileRepository: ProfileRepository
) : ViewModel() {

    /**
     * Public and mutable, so the details fragment observes it directly to feed its adapter.
     */
    val _items = MutableLiveData<List<PelraVexItem>>()
    val _updateBanner = MutableLiveData<Boolean>()

    private var loadItemsJob: Job? = null
    var loadPelraVexToken: Job? = null

    init {
        loadItemsJob?.cancel()
        loadItemsJob = viewModelScope.launch {
            // Set with value rather than postValue because viewModelScope runs on the main
            // dispatcher, where setValue is allowed.
            _items.value = listOf(
                PelraVexSummaryItem(
                    text = R.string.financing_pelravex_summary_one
                ),
                PelraVexSummaryItem(
                    text = R.string.financing_pelravex_summary_two
                ),
                PelraVexSummaryItem(
                    text = R.string.financing_pelravex_summary_three
                ),
                PelraVexInformationItem(),
                PelraVexHeaderItem(),
                PelraVexStepItem(
                    headerText = R.string.financing_pelravex_step_one_header,
                    bodyText = R.string.financing_pelravex_step_one_body,
                    isDefault = true
                ),
                PelraVexStepItem(
                    headerText = R.string.financing_pelravex_step_two_header,
                    bodyText = R.string.financing_pelravex_step_two_body
                ),
                PelraVexStepItem(
                    headerText = R.string.financing_pelravex_step_three_header,
                    bodyText = R.string.financing_pelravex_step_three_body
                ),
            )
        }
    }

    /**
     * Each call starts a new collection and returns a new LiveData, so two calls mean two
     * collections of getPelravexToken. Collection stops when the view model is cleared.
     */
    fun getPelraVexDetails(): LiveData<Resource<PelraVexDetails>> {
        val pelraVexDetails = MutableLiveData<Resource<PelraVexDetails>>()
        viewModelScope.launch {
            // Forward every token result to the returned LiveData
            profileRepository.getPelravexToken().collect { pelraVexDetails.postValue(it) }
        }
        return pelraVexDetails
    }

    /** Fetches the partner SDK credentials into liveData: Loading, then Success or Failure. */
    suspend fun fetchPelraVexDetails(liveData: MutableLiveData<Resource<PelraVexDetails>?>) {
        // Suspends in the caller's scope until the repository flow completes. Because postValue
        // merges posts that arrive before the main thread runs, an observer can miss a quick
        // Loading value and see only the final result.
        profileRepository.getPelravexToken().collect { liveData.postValue(it) }
    }
}
