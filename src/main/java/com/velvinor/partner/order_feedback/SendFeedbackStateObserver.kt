/*
 * Renders the send-feedback request state into the fragment's views. Loading shows the progress
 * bar and a sending label; Success swaps in the image and a thank-you label, stops observing the
 * result and schedules a follow-up block; Failure picks one of three error layout variants by the
 * failure type's ordinal. INVISIBLE rather than GONE keeps the progress bar and image holding
 * their layout space while hidden.
 */
package com.velvinor.partner.order_feedback

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.ocd.salesbee.R
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class SendFeedbackStateObserver(private val fragment: SendFeedbackFragment) :
    Observer<Resource<Boolean?>> {

    /**
     * Any other Resource type falls to the empty else branch and leaves the views unchanged.
     */
    override fun onChanged(value: Resource<Boolean?>) {
        when (value) {
            is Success -> {
                fragment.binding.progressBar.visibility = View.INVISIBLE
                fragment.binding.image.visibility = View.VISIBLE
                fragment.binding.labelStatus.text =
                    fragment.requireContext().getString(R.string.order_feedback_thank_you_label)

                // Stops observing so a re-delivered Success cannot schedule the follow-up block a
                // second time.
                fragment.viewModel._feedbackResult.removeObservers(fragment.viewLifecycleOwner)
                // The block runs only once the fragment is at least resumed, and is suspended
                // while it is not.
                fragment.lifecycleScope.launchWhenResumed(SendFeedbackSuccessBlock(fragment))
            }

            is Failure -> {
                val errorLayout = fragment.binding.errorStub.getErrorLayout()
                // Failure types in declaration order: fatal error, no connection, sign-in required
                when (value.failureType.ordinal) {
                    // An ordinal outside 0 to 2 matches no branch, so no error view is shown.
                    0 -> {
                        errorLayout.showForFatalError(onButtonClicked = SendFeedbackFatalErrorAction(fragment))
                    }

                    1 -> {
                        errorLayout.showForRetry(
                            title = R.string.check_your_internet_connection_error_text,
                            buttonText = R.string.action_try_again,
                            onButtonClicked = SendFeedbackRetryAction(fragment)
                        )
                    }

                    2 -> {
                        errorLayout.showForSignIn(onButtonClicked = SendFeedbackSignInAction(fragment))
                    }
                }
            }

            is Loading -> {
                fragment.binding.progressBar.visibility = View.VISIBLE
                fragment.binding.image.visibility = View.INVISIBLE
                fragment.binding.labelStatus.text =
                    fragment.requireContext().getString(R.string.order_feedback_sending_feedback_label)
            }

            else -> {}
        }
    }
}
