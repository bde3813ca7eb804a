/*
 * Sends the in-app review feedback as soon as the view is created, then turns the screen into a
 * thanks state. On success it logs a send_feedback event to Firebase and MoEngage, reveals the
 * image and status label, and posts a delayed runnable that goes home after five seconds. The back
 * button and the continue button each cancel that pending runnable before going home themselves,
 * and onDestroy cancels it too. On failure, an error layout chosen by the view model's failure
 * type offers going home, retrying the send, or signing out.
 */
package com.velvinor.partner.inappreview.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.moengage.core.Properties
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.error.ErrorLayout
import com.velvinor.partner.error.ErrorLayoutViewStub
import com.velvinor.partner.inappreview.InAppReviewFeedbackViewModel
import com.ocd.salesbee.R
import com.velvinor.partner.inappreview.databinding.FragmentThanksScreenBinding
import com.velvinor.partner.navigation.InAppReviewNavigation
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ThanksScreenFragment : Hilt_ThanksScreenFragment(R.layout.fragment_thanks_screen) {

    @Inject
    lateinit var navigation: InAppReviewNavigation

    @Inject
    lateinit var analyticsService: AnalyticsService

    private val viewModel by activityViewModels<InAppReviewFeedbackViewModel>()
    private val binding: FragmentThanksScreenBinding by viewBinding(FragmentThanksScreenBinding::bind)

    /**
     * 5 * 1000 gives 5000 milliseconds, the delay passed to postDelayed.
     */
    private val TIME_DELAY: Long = 5 * 1000

    /**
     * Stays null until a successful send creates it, so the safe-call removeCallbacks calls do
     * nothing before then.
     */
    internal var mDelayHandler: Handler? = null
    internal val mRunnable: Runnable = Runnable {
        // Skips navigation if the fragment has been detached by the time the delay expires.
        if (!isDetached) {
            navigation.navigateToHome(findNavController())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onDestroy() {
        // Drops the pending runnable so it cannot fire after the fragment is destroyed.
        mDelayHandler?.removeCallbacks(mRunnable)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is tied to this fragment's lifecycle and enabled from the start, so back
        // presses go home instead of popping to the previous screen.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            true
        ) {
            mDelayHandler?.removeCallbacks(mRunnable)
            navigation.navigateToHome(findNavController())
        }

        sendFeedback()

        binding.continueGotItButton.setOnClickListener {
            mDelayHandler?.removeCallbacks(mRunnable)
            navigation.navigateToHome(findNavController())
        }
    }

    fun sendFeedback() {
        val data = viewModel.sendFeedback()
        // Observers are removed on the first value, so the result is handled once per send.
        data.observe(viewLifecycleOwner) { success ->
            data.removeObservers(viewLifecycleOwner)
            binding.progressBar.isVisible = false
            if (success) {
                // Analytics run in the fragment's lifecycleScope. The user id goes to Firebase as
                // a string and to MoEngage as the raw value.
                lifecycleScope.launch {
                    val userId = viewModel.getUserId()
                    val bundle = Bundle()
                    bundle.putString("user_id", userId.toString())
                    analyticsService.firebaseAnalytics.logEvent("send_feedback", bundle)
                    val properties = Properties()
                    properties.addAttribute("user_id", userId)
                    analyticsService.moEngageAnalytics.moEHelper.trackEvent("send_feedback", properties)
                }
                binding.image.isVisible = true
                binding.labelStatus.isVisible = true
                // Leave the screen on its own after TIME_DELAY unless the user does first
                mDelayHandler = Handler(Looper.getMainLooper())
                mDelayHandler?.postDelayed(mRunnable, TIME_DELAY)
            } else {
                // Passing sendFeedback itself as the retry action reruns the whole
                // send-and-observe flow with a fresh result.
                showError(::sendFeedback)
            }
        }
    }

    private fun showError(onRetry: () -> Unit) {
        // The fatal and sign-out actions use findMainNavController, while the other paths use this
        // fragment's findNavController.
        binding.errorStub.show(
            viewModel.feedbackFailureType,
            {
                navigation.navigateToHome(findMainNavController())
            },
            { layout ->
                layout.dismiss()
                onRetry()
            },
            {
                navigation.signOut(requireActivity(), findMainNavController())
            }
        )
    }
}

/** Shows the error layout for failureType: fatal goes back, retry retries, forbidden signs out. */
private fun ErrorLayoutViewStub.show(
    failureType: FailureType?,
    onFatal: (ErrorLayout) -> Unit,
    onRetry: (ErrorLayout) -> Unit,
    onSignIn: (ErrorLayout) -> Unit,
) {
    val errorLayout = getErrorLayout()
    when (failureType) {
        FailureType.FATAL -> errorLayout.showForFatalError(onButtonClicked = onFatal)
        FailureType.FORBIDDEN -> errorLayout.showForSignIn(onButtonClicked = onSignIn)
        // A null failure type is treated like RETRY, so an unknown failure still offers a retry.
        FailureType.RETRY, null -> errorLayout.showForRetry(onButtonClicked = onRetry)
    }
}
