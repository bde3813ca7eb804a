/*
 * Shows one order for rating and collects a star rating and optional feedback into a view model
 * shared with the host activity. onViewCreated sets up the toolbar and back handling, observes the
 * order details, then calls getOrderDetails. getOrderDetails reads the order id from the arguments
 * and starts a loader coroutine that fills a fresh product-names LiveData for
 * ProductNamesObserver. Picking a rating reveals the feedback input and wires its next button to
 * NavigateToSendRatingClickListener. Both the toolbar home item and back press go to home.
 */
package com.velvinor.partner.orderRating

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.navigation.OrdersNavigation
import com.velvinor.partner.orderRating.databinding.FragmentOrderRatingBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OrderRatingFragment : Hilt_OrderRatingFragment(R.layout.fragment_order_rating) {

    @Inject
    lateinit var navigation: OrdersNavigation
    /**
     * Activity-scoped, so orderId, rating and feedback outlive this fragment's view and are shared
     * with other fragments of the same activity.
     */
    val viewModel: RatingFeedbackViewModel by activityViewModels()
    val binding by viewBinding(FragmentOrderRatingBinding::bind)

    fun getOrderDetails() {
        arguments?.let {
            // If the key is absent, Bundle.getInt returns 0, so the order id becomes 0.
            viewModel.orderId = it.getInt("order_id")
            // A new product-names LiveData is made per call and observed with viewLifecycleOwner,
            // so this may only run while the view exists.
            val productNames = MutableLiveData<List<String>>()
            // Only one load may run at a time; a new request replaces the previous one.
            viewModel.loadOrderDetailsJob?.cancel()
            // This runs in the view model's scope rather than the view's, so the load keeps going
            // if the view is recreated. The job is stored so the next call can cancel it.
            viewModel.loadOrderDetailsJob = viewModel.viewModelScope.launch {
                RatingFeedbackViewModelOrderDetailsLoader(viewModel, productNames).load()
            }
            productNames.observe(viewLifecycleOwner, ProductNamesObserver(this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is required so the toolbar's home item reaches onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up goes to home rather than popping the back stack, the same as back press. Other
            // items fall through to super.
            android.R.id.home -> {
                navigation.navigateToHome(findMainNavController(), false)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appCompatActivity = requireActivity() as AppCompatActivity
        // The toolbar becomes the action bar, so its home button is dispatched as
        // android.R.id.home.
        appCompatActivity.setSupportActionBar(binding.toolbar)
        appCompatActivity.supportActionBar?.setHomeButtonEnabled(true)


        // Tied to this fragment's view lifecycle; back always goes to home instead of popping the
        // stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            navigation.navigateToHome(findMainNavController(), false)
        }

        // Because the view model is activity-scoped, a value left from an earlier view is
        // delivered again as soon as this observer attaches.
        viewModel._orderDetails.observe(viewLifecycleOwner, OrderDetailsObserver(this))
        getOrderDetails()

        binding.inputView.amount.doAfterTextChanged {
            // A null Editable is ignored. Text is stored trimmed, so "  good " becomes "good".
            it?.let {
                viewModel.ratingFeedback = it.toString().trim()
            }
        }

        // Each selection replaces the next button's listener, so only the most recently chosen
        // rating is passed on.
        binding.ratingBar.setOnRatingSelected { rating ->
            viewModel.rating = rating
            binding.inputView.root.isVisible = true

            binding.inputView.nextButton.setOnClickListener(
                NavigateToSendRatingClickListener(this, rating)
            )
        }

    }
}
