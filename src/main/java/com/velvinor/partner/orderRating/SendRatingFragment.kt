/*
 * Shows the confirmation screen after a rating is sent, with buttons to rate another order or go
 * home. Feedback is sent once, on the first view creation. sendFeedback hands a fresh
 * MutableLiveData to the activity-scoped view model and then observes it for the lifetime of the
 * view. showError picks a retry, sign-in or fatal layout in the error stub from the failure type.
 */
package com.velvinor.partner.orderRating

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.navigation.OrdersNavigation
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.orderRating.databinding.FeedbackOrderConfirmationBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SendRatingFragment : Hilt_SendRatingFragment(R.layout.feedback_order_confirmation) {

    @Inject
    lateinit var navigation: OrdersNavigation

    @Inject
    lateinit var analyticsService: AnalyticsService

    /**
     * The view model is scoped to the host activity, so other fragments of that activity share
     * this instance, and it survives when this fragment's view is recreated.
     */
    val viewModel: RatingFeedbackViewModel by activityViewModels()
    val binding by viewBinding(FeedbackOrderConfirmationBinding::bind)
    /**
     * This is a plain instance field and is not saved to the bundle. It covers the case where the
     * fragment instance is kept but its view is rebuilt without saved state.
     */
    private var feedbackSent = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with the view lifecycle as owner, so the callback is dropped when the view is
        // destroyed. Back reloads the visibility status and goes home instead of popping to the
        // previous screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.loadOrderFeedbackVisibilityStatus()
            navigation.navigateToHome(findNavController(), false)
        }
        // Feedback is sent only on the first view creation, not when the view is recreated.
        if (savedInstanceState == null && !feedbackSent) {
            feedbackSent = true
            // This is the same as calling sendFeedback() directly.
            this::sendFeedback.invoke()
        }
        binding.rateAnotherOrderButton.setOnClickListener(LoadOrderFeedbackVisibilityClickListener(this))
        binding.continueShoppingButton.setOnClickListener(NavigateHomeClickListener(this))
    }

    fun sendFeedback() {
        // Each call creates a new LiveData, so a retry observes only its own result and never an
        // earlier call's value.
        val result = MutableLiveData<Resource<Boolean?>>()
        viewModel.sendFeedback(result)
        // Observing starts only after the request has been handed to the view model. A value set
        // before this point is still delivered, because LiveData passes its latest value to a new
        // active observer. The observer also receives the LiveData it watches.
        result.observe(viewLifecycleOwner, SendFeedbackObserver(this, result))
    }

    /**
     * onRetry runs only in the RETRY case, after the error layout has been dismissed. FORBIDDEN
     * signs out, and any other failure type leads home.
     */
    fun showError(failure: Failure, onRetry: () -> Unit) {
        with(binding.errorStub.getErrorLayout()) {
            when (failure.failureType) {
                FailureType.RETRY -> {
                    showForRetry(
                        title = R.string.check_your_internet_connection_error_text,
                        buttonText = R.string.action_try_again,
                        onButtonClicked = { layout ->
                            layout.dismiss()
                            onRetry.invoke()
                        }
                    )
                }
                FailureType.FORBIDDEN -> {
                    showForSignIn {
                        navigation.signOut(requireActivity(), findMainNavController())
                    }
                }
                else -> {
                    showForFatalError {
                        // This uses the main nav controller, whereas the back handler uses this
                        // fragment's own controller.
                        navigation.navigateToHome(findMainNavController(), false)
                    }
                }
            }
        }
    }
}
