/*
 * Reacts to each state of one rating request. While the state is Loading, it sets the shared
 * loading flag, disables both buttons and shows the progress bar. On Success it stops observing,
 * stores the returned rating id, and replaces this window with the submit window, passing the
 * selected choice. On Failure it stops observing and shows an error toast.
 */
package com.velvinor.partner.inappreview

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.velvinor.partner.checkout_ui.showErrorToast
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.launch

class InAppReviewWindowRatingObserver(
    private val window: InAppReviewWindow,
    private val data: LiveData<Resource<Int>>
): Observer<Resource<Int>> {
    override fun onChanged(it: Resource<Int>) {
        // Both buttons are locked only for Loading, so Success or Failure re-enables them.
        window.binding.ratingButtonSubmit.isEnabled = it !is Loading
        window.binding.ratingButtonCancel.isEnabled = it !is Loading
        // The flag is cleared on every state and set again only in the Loading branch, so it stays
        // true only while a request is pending.
        InAppReviewWindow.isLoading = false
        when (it) {
            is Success -> {
                window.binding.progressBar.visibility = View.INVISIBLE
                // Detaching after the first result keeps this one-shot observer from firing again.
                data.removeObservers(window.viewLifecycleOwner)
                window.dismiss()
                window.viewModel.appRatingId = it.data
                val supportFragmentManager = window.requireActivity().supportFragmentManager
                // SELECTED is still 1, 2 or 3 from the tapped option listener, which tells the
                // submit window which choice was made.
                window.inAppReviewSubmitWindow.show(InAppReviewWindow.SELECTED, supportFragmentManager, "InAppReviewSubmitDialog")
                window.lifecycleScope.launch {
                }
            }

            is Failure -> {
                window.binding.progressBar.visibility = View.INVISIBLE
                data.removeObservers(window.viewLifecycleOwner)
                window.showErrorToast(it.failureType)
            }

            is Loading -> {
                InAppReviewWindow.isLoading = true
                window.binding.progressBar.visibility = View.VISIBLE
            }
        }
    }
}
