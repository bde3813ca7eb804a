/*
 * Streams the account statement for the model's date range and type into a LiveData, and ends the
 * calling coroutine at the first result that is not Loading.
 */
package com.velvinor.partner.feature_order

import androidx.lifecycle.MutableLiveData
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal suspend fun CoroutineScope.collectAccountStatement(
    model: StatementsViewModel,
    liveData: MutableLiveData<Resource<String?>>,
) {
    // statementsDateRange and type must be set before this runs, or the !! checks throw.
    model.orderRepository.getAccountStatement(
        StatementsViewModel.STATEMENTS_DATE_FORMAT.format(model.statementsDateRange!!.from),
        StatementsViewModel.STATEMENTS_DATE_FORMAT.format(model.statementsDateRange!!.to),
        model.type!!
    ).collect {
        liveData.value = it

        // Stop collecting once the download is no longer in progress.
        if (it !is Loading) {
            cancel()
        }
    }
}
