/*
 * Shows paid orders in a list, with an export action in the options menu and a payment button. The
 * view model's _paidOrders LiveData feeds the adapter, whose error rows turn a FailureType into a
 * retry, a sign-out or a step back. For an export, each tap creates a new MutableLiveData, lets
 * the view model fill it, and observes it with PaymentsExportObserver for as long as the view
 * lives.
 */
package com.velvinor.partner.feature_order

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.feature_order.model.PaymentListExportData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ocd.salesbee.R
import com.velvinor.lib_ui.recycler_view.SimpleDividerItemDecoration
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.feature_order.adapter.OrdersItemsAdapter
import com.velvinor.partner.feature_order.databinding.FragmentOrdersPaymentBinding
import com.velvinor.partner.feature_order.model.PaidOrdersItem
import com.velvinor.partner.navigation.OrdersNavigation
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PaymentsFragment : Hilt_PaymentsFragment(R.layout.fragment_orders_payment) {

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var navigation: OrdersNavigation

    val viewModel by viewModels<PaymentsViewModel>()
    val binding by viewBinding(FragmentOrdersPaymentBinding::bind)
    /**
     * The adapter is built with the fragment, but its lambdas only reach viewModel, navigation and
     * the nav controllers when a button is clicked.
     */
    val adapter = OrdersItemsAdapter(
        onErrorButtonClicked = { failureType ->
            when (failureType) {
                // The reloaded list comes back through the _paidOrders observer, not from this
                // call.
                FailureType.RETRY -> viewModel.loadPaidOrders()
                FailureType.FORBIDDEN -> {
                    navigation.signOut(requireActivity(), findMainNavController())
                }
                FailureType.FATAL -> {
                    findNavController().popBackStack()
                }
                else -> Unit
            }
        },
        onStartShoppingButtonClicked = { navigation.navigateToCatalogue(findMainNavController()) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the fragment's onCreateOptionsMenu is never called, so the export item
        // would not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_payment, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_export) {
            analyticsService.onPaymentExport()
            // Each tap gets its own LiveData and observer, and the observer goes away when the
            // view lifecycle is destroyed.
            val liveData = MutableLiveData<Resource<PaymentListExportData>>()
            viewModel.loadPaymentDataToExport(liveData)

            liveData.observe(viewLifecycleOwner, PaymentsExportObserver(this))

            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.content.layoutManager = LinearLayoutManager(requireContext())
        // The divider predicate skips position -1 and draws a line only under PaidOrdersItem rows.
        binding.content.addItemDecoration(
            SimpleDividerItemDecoration(
                dividerColor = ContextCompat.getColor(
                    requireContext(),
                    R.color.neutrals_grey_300
                )
            ) { position ->
                position != -1 && adapter.itemList[position] is PaidOrdersItem
            }
        )
        binding.content.adapter = adapter
        // Tying this observer to viewLifecycleOwner stops updates to a destroyed view. A recreated
        // view receives the latest list again.
        viewModel._paidOrders.observe(viewLifecycleOwner) { paidOrders ->
            adapter.updateItems(paidOrders)
        }
        binding.paymentButton.setOnClickListener(PaymentsNavigateClickListener(this))
    }
}
