/*
 * Starts a rating request when submit is tapped and an option has been chosen. It cancels any
 * earlier request, collects the repository's flow into a fresh LiveData in the view model's scope,
 * and attaches the rating observer to that LiveData.
 */
package com.velvinor.partner.inappreview

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvinor.partner.domain.Resource
import kotlinx.coroutines.launch

class InAppReviewWindowSubmitClickListener(
    private val window: InAppReviewWindow
): View.OnClickListener {

    override fun onClick(view: View) {
        // -1 means no option has been tapped yet, so the click does nothing.
        if (InAppReviewWindow.SELECTED != -1) {
            val viewModel = window.viewModel
            // A new LiveData for each click means the observer only sees the states of this
            // request.
            val liveData = MutableLiveData<Resource<Int>>()
            // only one rating request at a time
            viewModel.sendFeedbackJob?.cancel()
            viewModel.sendFeedbackJob = viewModel.viewModelScope.launch {
                viewModel.inAppReviewRepository.addInAppRating(viewModel.inAppReviewRating)
                    .collect(RatingResourceCollector(liveData))
            }
            // The observer is tied to the window's view lifecycle, so it also stops when that view
            // is destroyed.
            liveData.observe(window.viewLifecycleOwner, InAppReviewWindowRatingObserver(window, liveData))
        }
    }
}
