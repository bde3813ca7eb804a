package com.velvinor.partner.orderRating

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.loyalty_discount_ui.navigateToHome
import com.velvinor.partner.navigation.OrdersNavigation
import com.velvinor.partner.orderRating.databinding.FragmentOrderRatingBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OrderRatingFragment : Fragment(R.layout.fragment_order_rating) {

    @Inject
    lateinit var navigation: OrdersNavigation
    /**
     * Shared with the activity, so orderId, rating, feedback and the running load job outlive this
     * fragment's view.
     */
    val viewModel: RatingFeedbackViewModel by activityViewModels()
    val binding by viewBinding(FragmentOrderRatingBinding::bind)

    /**
     * Does nothing when the fragment has no arguments; a missing "order_id" key reads as 0.
     */
    fun getOrderDetails() {
        arguments?.let {
            viewModel.orderId = it.getInt("order_id")
            // A new progress LiveData is made per call and observed with viewLifecycleOwner, so
            // this may only run while the view exists.
            val isLoading = MutableLiveData<Boolean>()
            // Only one load may run at a time; a new request replaces the previous one.
            viewModel.loadOrderDetailsJob?.cancel()
            // Runs in the view model's scope, so the load keeps going if the view is destroyed.
            viewModel.loadOrderDetailsJob = viewModel.viewModelScope.launch {
                viewModel.loadOrderDetails(isLoading)
            }
            isLoading.observe(viewLifecycleOwner, Observer { loading ->
                binding.progressBar.isVisible = loading
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this, the toolbar home item never reaches onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                navigation.navigateToHome(hostNavController = findMainNavController())
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appCompatActivity = requireActivity() as AppCompatActivity
        appCompatActivity.setSupportActionBar(binding.toolbar)
        appCompatActivity.supportActionBar?.setHomeButtonEnabled(true)


        // Tied to this fragment's lifecycle; back always goes to home instead of popping the
        // stack.
        requireActivity().onBackPressedDispatcher.addCallback(this, true) {
            navigation.navigateToHome(hostNavController = findMainNavController())
        }

        getOrderDetails()
        // Default and Dirty both hide the list and start a reload, while Error and TimeOut show
        // the error layout.
        viewModel.orderDetails.observe(viewLifecycleOwner, Observer {
            when (it) {
                is RatingFeedbackViewModel.RatingState.Success -> {
                    binding.showListView(true)
                }
                is RatingFeedbackViewModel.RatingState.Dirty -> {
                    binding.showListView(false)
                    getOrderDetails()
                }
                is RatingFeedbackViewModel.RatingState.Error -> {
                    binding.showListView(false)
                    binding.errorLayout {
                        message = it.message
                        actionMessage = getString(R.string.error_action_refresh)

                        onActionClicked = {
                            it.dismiss()
                            getOrderDetails()
                        }
                        alternativeMessage = it.alternativeMessage
                        alternativeActionMessage = it.alternativeActionMessage
                        onAlternativeActionClicked = ShowErrorNavigateHome(this@OrderRatingFragment)
                    }.show()
                }
                RatingFeedbackViewModel.RatingState.Default -> {
                    binding.showListView(false)
                    getOrderDetails()
                }
                is RatingFeedbackViewModel.RatingState.TimeOut -> binding.apply {
                    binding.showListView(false)
                    // Any timeout code other than the two known ones just retries the load.
                    when (it.timeOutErrorCode) {
                        RatingFeedbackViewModel.TIME_OUT_ERROR_LOAD_ORDER -> errorLayout {
                            message = getString(R.string.error_action_cannot_load_order_details)
                            actionMessage = getString(R.string.error_action_refresh)
                            onActionClicked = ShowErrorRefresh(this@OrderRatingFragment)

                            alternativeMessage = it.message
                            alternativeActionMessage = it.alternativeActionMessage
                            onAlternativeActionClicked = ShowErrorSignOut(this@OrderRatingFragment)
                        }.show()
                        RatingFeedbackViewModel.TIME_OUT_ERROR_RATE_ORDER -> errorLayout {
                            message = it.message
                            actionMessage = it.actionMessage
                            onActionClicked = ShowErrorNavigateHome(this@OrderRatingFragment)

                            alternativeMessage = it.alternativeActionMessage
                            alternativeActionMessage =
                                it.alternativeActionMessage
                            // A rating timeout offers only one action: going home.
                            onAlternativeActionClicked = null
                        }.show()
                        else -> getOrderDetails()
                    }

                }

            }
        })

        // The input view stays hidden until a rating is chosen, and the next button sends the
        // rating captured here.
        binding.ratingBar.setOnRatingSelected { rating ->
            viewModel.rating = rating
            binding.inputView.root.isVisible = true


            binding.inputView.amount.doAfterTextChanged {
                it?.let {
                    // Feedback is stored trimmed, and a null editable leaves the previous value.
                    viewModel.ratingFeedback = it.toString().trim()
                }
            }
            binding.inputView.nextButton.setOnClickListener {
                viewModel.sendRating(rating)
            }
        }

    }
}
