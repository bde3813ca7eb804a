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
    Observer<Resource<Unit>> {

    /**
     * A null value or any other Resource type falls to the empty else branch and leaves the views
     * unchanged.
     */
    override fun onChanged(value: Resource<Unit>?) {
        when (value) {
            is Success -> {
                // INVISIBLE keeps each view's space, so swapping between Loading and Success does
                // not shift the layout.
                fragment.binding.progressBar.visibility = View.INVISIBLE
                fragment.binding.image.visibility = View.VISIBLE
                fragment.binding.labelStatus.text =
                    fragment.requireContext().getString(R.string.order_feedback_thank_you_label)

                // Observers are removed before the success block is queued. Later emissions then
                // cannot queue it again or overwrite the thank-you label.
                fragment.viewModel._feedbackResult.removeObservers(fragment.viewLifecycleOwner)
                // launchWhenResumed holds the block until the fragment is resumed and suspends it
                // while the fragment is not.
                fragment.lifecycleScope.launchWhenResumed(SendFeedbackSuccessBlock(fragment))
            }

            is Failure -> {
                val errorLayout = fragment.binding.errorStub.errorLayout
                // Failure types in declaration order: fatal error, no connection, sign-in required
                when (value.failureType.ordinal) {
                    0 -> {
                        errorLayout.showForFatalError(onClickActionListener = SendFeedbackFatalErrorAction(fragment))
                    }

                    1 -> {
                        errorLayout.showForRetry(
                            errorMessage = R.string.check_your_internet_connection_error_text,
                            actionText = R.string.action_try_again,
                            onClickActionListener = SendFeedbackRetryAction(fragment)
                        )
                    }

                    2 -> {
                        errorLayout.showForSignIn(onClickActionListener = SendFeedbackSignInAction(fragment))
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
