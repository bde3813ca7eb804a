/*
 * Shows the checkout order summary list, backed by a view model shared across the activity. When
 * the view is created, the arguments set the selected address and request id on that view model
 * and start a load. Observers then feed the items, saved amount, out-of-stock position and
 * place-order state back into the adapter and the fragment. Adapter callbacks go to navigation,
 * error handling or an info popup, and back presses clear the shared data before leaving.
 */
package com.velvinor.partner.checkout

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.checkout.adapter.OrderSummaryItemsAdapter
import com.velvinor.partner.checkout.databinding.FragmentOrderSummaryBinding
import com.velvinor.partner.checkout.model.OrderSummaryOOSPackagesItem
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.loyalty_discount_ui.DiscountInfoWindow
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.navigation.CheckoutNavigation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OrderSummaryFragment : Hilt_OrderSummaryFragment(R.layout.fragment_order_summary) {

    @Inject
    lateinit var navigation: CheckoutNavigation

    /**
     * Activity scope means this state outlives the fragment and is shared with other fragments in
     * the activity, which is why back handling clears it.
     */
    internal val viewModel by activityViewModels<OrderSummaryViewModel>()

    internal val binding by viewBinding(FragmentOrderSummaryBinding::bind)

    @Inject
    lateinit var analyticsService: AnalyticsService

    /**
     * Lazy, so the popup is built on the first info click, once the fragment exists.
     */
    private val discountInfoWindow: DiscountInfoWindow by lazy { DiscountInfoWindow(this) }

    private val adapter = OrderSummaryItemsAdapter(
        onChangeClicked = {
            navigation.navigateToAddress(findNavController())
        },
        onViewOOSItemsClicked = {
            // Position of the out-of-stock packages item, 0 while no items are loaded
            viewModel._oosItemPosition.value =
                viewModel.orderSummaryItems.value?.indexOfFirst { it is OrderSummaryOOSPackagesItem } ?: 0
        },
        onErrorButtonClicked = this@OrderSummaryFragment::onErrorButtonClick,
        onSuccessInfoClick = {
            val infoMessage = requireContext().getString(R.string.success_rewards_popup_text)
            discountInfoWindow.showInfoPopup(it, infoMessage)
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    fun onErrorButtonClick(type: FailureType) {
        // Branches on the enum's declaration position, so reordering FailureType changes which
        // action runs; ordinals above 2 do nothing.
        when (type.ordinal) {
            0 -> findMainNavController().popBackStack()
            1 -> viewModel.loadOrderSummaryItems()
            2 -> navigation.signOut(requireActivity(), findMainNavController())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keys missing from the arguments default to -1; with no arguments at all, no load is
        // started here.
        arguments?.let {
            viewModel.selectedAddressId = it.getInt("selected_address_id", -1)
            viewModel.requestId = it.getInt("request_id", -1)
            viewModel.loadOrderSummaryItems()
        }

        with(requireActivity() as AppCompatActivity) {
            supportActionBar?.title = getString(R.string.title_order_summary)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_actionbar_back)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        // Tying observers to viewLifecycleOwner detaches them when the view is destroyed, even
        // though the view model lives on.
        viewModel.orderSummaryItems.observe(viewLifecycleOwner, OrderSummaryItemsObserver(adapter))
        viewModel.savedAmount.observe(viewLifecycleOwner, OrderSummaryDiscountObserver(this))
        viewModel.oosItemPosition.observe(viewLifecycleOwner, OrderSummaryItemPositionObserver(this))

        // Replaces the default back behaviour for as long as the view exists; a requestId of -1
        // returns to address selection, any other value goes to the notification screen on the
        // main nav controller.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            enabled = true
        ) {
            if (viewModel.requestId == -1) {
                viewModel.clearData()
                navigation.navigateToAddress(findNavController())
            } else {
                viewModel.clearData()
                navigation.navigateToNotification(findMainNavController())
            }
        }

        viewModel.canPlaceOrder.observe(viewLifecycleOwner, OrderSummaryButtonStateObserver(this))
    }
}
