/*
 * Shows the state of a feedback request on the thanks screen: a progress bar while loading; the
 * thank-you label, image and continue button on success; and an error layout chosen by failure
 * type on failure. Both success and failure remove every observer the fragment's view lifecycle
 * owner holds on the data, so only the first final result is handled. Success also launches
 * sendFeedbackCoroutine in the fragment's scope. It then posts the fragment's runnable on a
 * main-looper handler after TIME_DELAY, and stores that handler on the fragment so
 * ThanksHomeClickListener can cancel it.
 */
package com.velvinor.partner.inappreview.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.ocd.salesbee.R
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.launch

class FeedbackStatusObserver(
    private val fragment: ThanksScreenFragment,
    private val data: LiveData<*>
) : Observer<Any> {

    override fun onChanged(it: Any?) {
        // A null or non-Resource value makes this cast throw.
        when (val resource = it as Resource<*>) {
            is Success -> {
                fragment.binding.progressBar.visibility = View.INVISIBLE
                fragment.binding.image.visibility = View.VISIBLE
                fragment.binding.labelStatus.text = fragment.getString(R.string.order_feedback_thank_you_label)
                // Detaching here stops any later emission from running this branch again and
                // scheduling a second delayed navigation.
                data.removeObservers(fragment.viewLifecycleOwner)
                fragment.binding.continueGotItButton.visibility = View.VISIBLE
                fragment.lifecycleScope.launch(block = sendFeedbackCoroutine(fragment))
                // Defines the maximum delay for showing the thanks screen and autoComplete feedback
                // At the end of delay, App will navigate to home screen
                fragment.mDelayHandler = Handler(Looper.getMainLooper())
                // The handler is stored on the fragment before posting, so a click on home can
                // remove this same runnable.
                fragment.mDelayHandler?.postDelayed(fragment.mRunnable, fragment.TIME_DELAY)
            }
            is Failure -> {
                val retry = feedbackRetry(fragment)
                val errorLayout = fragment.binding.errorStub.errorLayout
                when (resource.failureType) {
                    FailureType.FatalError -> errorLayout.showForFatalError(
                        onButtonRetryClickListener = showErrorFatal(fragment)
                    )
                    FailureType.RetryError -> errorLayout.showForRetry(
                        description = R.string.check_your_internet_connection_error_text,
                        buttonText = R.string.action_try_again,
                        onButtonRetryClickListener = showErrorRetry(retry)
                    )
                    FailureType.SignInError -> errorLayout.showForSignIn(
                        onButtonRetryClickListener = showErrorSignIn(fragment)
                    )
                }
                // Failure is final too, so later emissions no longer reach this observer.
                data.removeObservers(fragment.viewLifecycleOwner)
            }
            is Loading -> {
                fragment.binding.progressBar.visibility = View.VISIBLE
                fragment.binding.image.visibility = View.INVISIBLE
                // GONE drops the button from the layout, while the image stays INVISIBLE and keeps
                // its space.
                fragment.binding.continueGotItButton.visibility = View.GONE
            }
        }
    }
}
