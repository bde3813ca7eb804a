/*
 * Sends a product request for the packages held in the shared view model and shows its progress,
 * result and errors on one confirmation screen. createRequest starts the repository flow in the
 * view model's scope and pushes each emitted Resource into a LiveData kept on the view model.
 * CreateRequestObserver turns each state into a loading spinner, a success animation or an error
 * layout. The view model belongs to the activity, so the request and its result outlive a
 * recreated view. Leaving is blocked until the success animation ends and sets isGoingBackAllowed.
 */
package com.velvinor.partner.product

import android.animation.Animator
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.error.ErrorLayout
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.navigation.ProductNavigation
import com.velvinor.partner.product.databinding.RequestConfirmationBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RequestConfirmFragment : Hilt_RequestConfirmFragment(R.layout.request_confirmation) {

    @Inject
    lateinit var navigation: ProductNavigation

    internal val binding by viewBinding(RequestConfirmationBinding::bind)
    private val viewModel by activityViewModels<RequestViewModel>()

    /**
     * Enabled from the start, so every system back press goes through onBack, which drops it while
     * leaving is not yet allowed.
     */
    private val onBackPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.title = ""
        binding.toolbar.setNavigationIcon(R.drawable.ic_actionbar_close)
        binding.toolbar.setNavigationOnClickListener(NavigationClickListener(this))

        binding.gotItButton.setOnClickListener(GotItClickListener(this))

        // Registered against the view lifecycle, so the callback is removed with the view and
        // added again when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPress)

        // A view recreated with saved state observes the request already sent instead of sending
        // it again; a new screen, or one whose request is gone with its process, sends it.
        val sent = viewModel.requestResult
        if (savedInstanceState != null && sent != null) {
            sent.observe(viewLifecycleOwner, CreateRequestObserver(this, sent))
        } else {
            createRequest()
        }
    }

    private fun createRequest() {

        // A fresh LiveData starting at Loading is stored on the view model before the job runs, so
        // an observer attached after recreation sees at least the loading state.
        val liveData = MutableLiveData<Resource<Int>>()
        liveData.value = Loading()
        viewModel.requestResult = liveData
        // The view model's scope keeps collecting while the view is torn down and rebuilt, and the
        // job is kept on the view model next to its result.
        viewModel.createRequest = viewModel.viewModelScope.launch {
            viewModel.catalogueRepository.requestProduct(
                null,
                viewModel.requestPackageList
            ).collect {
                liveData.value = it
            }
        }
        // Observing with the view lifecycle stops updates to a destroyed view, and the observer
        // removes itself once a final result arrives.
        liveData.observe(viewLifecycleOwner, CreateRequestObserver(this, liveData))

    }

    fun onBack() {
        // Until the success animation has finished, back presses, the close icon and the Got it
        // button all do nothing.
        if(!viewModel.isGoingBackAllowed) return

        val navController = findMainNavController()
        // When the first pop succeeds, a second entry is popped as well; when nothing could be
        // popped, navigation falls back to the home screen.
        if (navController.popBackStack()) {
            navController.popBackStack()
        } else {
            navigation.navigateToHome(navController)
        }
    }

    private fun showLoading(isLoading: Boolean) {
        binding.loading.isVisible = isLoading
    }

    private fun showError(error: Failure) {
        val errorLayout = binding.errorStub.getErrorLayout()
        // Each failure type picks the error layout's button action: fatal errors pop back,
        // retryable ones send the request again and forbidden ones sign out.
        when (error.failureType) {
            FailureType.FATAL -> errorLayout.showForFatalError(onButtonClicked = NavigateBackListener(this))
            FailureType.RETRY -> errorLayout.showForRetry(onButtonClicked = RetryListener(this))
            FailureType.FORBIDDEN -> errorLayout.showForSignIn(onButtonClicked = SignOutListener(this))
        }
    }

    private class NavigationClickListener(private val fragment: RequestConfirmFragment) :
        View.OnClickListener {
        override fun onClick(view: View) {
            fragment.onBack()
        }
    }

    private class GotItClickListener(private val fragment: RequestConfirmFragment) :
        View.OnClickListener {
        override fun onClick(view: View) {
            fragment.onBack()
        }
    }

    // Reacts to the state of a single product request
    private class CreateRequestObserver(
        private val fragment: RequestConfirmFragment,
        private val liveData: MutableLiveData<Resource<Int>>
    ) : Observer<Resource<Int>> {
        /**
         * Loading keeps the spinner on, while Success or Failure first removes this view's
         * observers from the LiveData so the final state is handled once, then hides the spinner.
         */
        override fun onChanged(resource: Resource<Int>) {
            when (resource) {
                is Loading -> fragment.showLoading(true)
                is Success -> {
                    liveData.removeObservers(fragment.viewLifecycleOwner)
                    fragment.showLoading(false)
                    fragment.binding.success.addAnimatorListener(AnimationListener(fragment))
                    fragment.binding.success.playAnimation()
                }
                is Failure -> {
                    liveData.removeObservers(fragment.viewLifecycleOwner)
                    fragment.showLoading(false)
                    fragment.showError(resource)
                }
            }
        }
    }

    private class SignOutListener(private val fragment: RequestConfirmFragment) :
        Function1<ErrorLayout, Unit> {
        override fun invoke(error: ErrorLayout) {
            fragment.navigation.signOut(
                fragment.requireActivity(),
                fragment.findMainNavController()
            )
        }
    }

    private class NavigateBackListener(private val fragment: RequestConfirmFragment) :
        Function1<ErrorLayout, Unit> {
        override fun invoke(error: ErrorLayout) {
            val navController = fragment.findMainNavController()
            navController.popBackStack()
        }
    }

    private class RetryListener(private val fragment: RequestConfirmFragment) :
        Function1<ErrorLayout, Unit> {
        override fun invoke(error: ErrorLayout) {
            // The old error is cleared first, then createRequest replaces the view model's result
            // with a new Loading LiveData and starts a new request.
            error.dismiss()
            fragment.createRequest()
        }
    }

    private class AnimationListener(private val fragment: RequestConfirmFragment) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            fragment.binding.success.isVisible = true
        }

        /**
         * After the animation the request screen is hidden and replaced by the toolbar and Got it
         * button, and only from now on can onBack leave the screen.
         */
        override fun onAnimationEnd(animation: Animator) {
            fragment.binding.toolbar.isVisible = true
            fragment.binding.gotItButton.isVisible = true
            fragment.binding.rootView.isVisible = false
            fragment.binding.success.isVisible = false
            fragment.viewModel.isGoingBackAllowed = true
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }
}
