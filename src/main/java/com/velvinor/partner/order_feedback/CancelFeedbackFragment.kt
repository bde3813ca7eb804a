/*
 * Shows the feedback form that follows cancelling an order item. It copies the order id and item
 * id from the fragment arguments into an activity-scoped FeedbackViewModel, and uses the item name
 * only for a label. The toolbar home button and the system back button both go to the orders
 * screen rather than popping the back stack. Adapter callbacks forward option, sub-option and text
 * changes to the view model. Its items LiveData is observed and fed back into the adapter before
 * the build job starts.
 */
package com.velvinor.partner.order_feedback

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionInflater
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.hideKeyboard
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.navigation.OrdersNavigation
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.order_feedback.adapter.FeedbackItemsAdapter
import com.velvinor.partner.order_feedback.databinding.FragmentCancelFeedbackBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CancelFeedbackFragment : Hilt_CancelFeedbackFragment(R.layout.fragment_cancel_feedback) {

    /**
     * Scoped to the activity, so its state outlives this fragment and is shared with other
     * fragments of that activity.
     */
    val viewModel by activityViewModels<FeedbackViewModel>()
    val binding by viewBinding(FragmentCancelFeedbackBinding::bind)

    @Inject
    lateinit var navigation: OrdersNavigation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onOptionsItemSelected never receives the toolbar's home click.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up goes to the orders screen, the same target as the back-press callback below.
        if (item.itemId == android.R.id.home) {
            navigation.navigateToOrdersScreen(findMainNavController())
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        if (args != null) {
            // getInt yields 0 for a missing key, so absent arguments become order 0 and item 0.
            viewModel.orderId = args.getInt("order_id")
            viewModel.itemId = args.getInt("package_id")

            binding.orderInfoView.cancelLabel.setText(
                requireContext().getString(
                    R.string.feedback_item_successfully_cancelled_label,
                    args.getString("package_name")
                )
            )
            binding.orderInfoView.orderId.setText(
                requireContext().getString(
                    R.string.title_order_id,
                    viewModel.orderId
                )
            )
        }
        binding.orderInfoView.image.transitionName = "cancellation_animation"
        sharedElementEnterTransition = TransitionInflater.from(requireContext())
            .inflateTransition(R.transition.shared_element_transition)

        with((requireActivity() as AppCompatActivity)) {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setHomeButtonEnabled(true)
        }

        // Tied to this fragment's lifecycle, so back presses are intercepted only while it is at
        // least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, true) {
            navigation.navigateToOrdersScreen(findMainNavController())
        }

        val itemsAdapter = FeedbackItemsAdapter(
            { viewModel.onOptionSelected(it) },
            {
                binding.content.hideKeyboard()
                viewModel.onOptionChanged()
            },
            { viewModel.onSubOptionSelected(it) },
            {
                binding.content.hideKeyboard()
                // Any typed sub-reason is cleared before the view model is told the sub-option
                // changed.
                viewModel.subReason = ""
                viewModel.onSubOptionChanged()
            },
            viewModel::onFeedbackChanged,
            {},
            { navigation.navigateToSendFeedback(findMainNavController()) }
        )
        binding.content.layoutManager = LinearLayoutManager(requireContext())
        binding.content.adapter = itemsAdapter
        // Scrolling is left to scrollView rather than the list itself.
        binding.content.isNestedScrollingEnabled = false
        binding.scrollView.isSmoothScrollingEnabled = true

        viewModel.items.observe(viewLifecycleOwner, CancelFeedbackItemsObserver(itemsAdapter, this))

        // The observer above is already attached, so items this job publishes reach the adapter.
        viewModel.startBuildItemsListJob()
    }
}
