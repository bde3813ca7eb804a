/*
 * Shows the order history in a RecyclerView fed by the activity-scoped OrdersHistoryViewModel, and
 * sends item clicks and error buttons to OrdersNavigation or back to the view model. The orders
 * LiveData is handled by OrdersHistoryListObserver, and swipe-to-refresh by OrdersRefreshListener,
 * both given this fragment. From the options menu, the filter dialog passes the chosen status to
 * changeOrderStatusFilter. The export action hands a new LiveData to loadOrdersDataToExport and
 * observes it with OrdersHistoryExportObserver.
 */
package com.velvinor.partner.feature_order

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.feature_order.model.OrderListExportData
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.moengage.core.Properties
import com.ocd.salesbee.R
import com.velvinor.lib_ui.recycler_view.SimpleDividerItemDecoration
import com.velvinor.lib_ui.utils.dp
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.OrderStatus
import com.velvinor.partner.feature_order.adapter.OrdersItemsAdapter
import com.velvinor.partner.feature_order.databinding.FragmentOrdersContentBinding
import com.velvinor.partner.feature_order.model.OrdersDateItem
import com.velvinor.partner.feature_order.model.OrdersPackageItem
import com.velvinor.partner.navigation.OrdersNavigation
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OrdersHistoryFragment : Hilt_OrdersHistoryFragment(R.layout.fragment_orders_content) {

    /**
     * activityViewModels shares one instance with every fragment of the same activity, and it
     * outlives this fragment's view.
     */
    val viewModel: OrdersHistoryViewModel by activityViewModels()

    @Inject
    lateinit var navigation: OrdersNavigation

    @Inject
    lateinit var analyticsService: AnalyticsService

    val binding: FragmentOrdersContentBinding by viewBinding(
        FragmentOrdersContentBinding::bind
    )

    /**
     * The adapter is built with the fragment, before any view exists, and the divider predicate in
     * onViewCreated reads its itemList.
     */
    val adapter = OrdersItemsAdapter(
        onChallanItemClicked = ::onViewInvoiceClicked,
        onErrorButtonClicked = ::onRetryButtonClickListener,
        onStartShoppingButtonClicked = ::onViewCatalogueClickListener,
        onReviewButtonClicked = ::onNotificationsClickListener,
        onOrderDetailsClicked = ::onSubOrderClickListener
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the system would not call onCreateOptionsMenu or onOptionsItemSelected for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_orders, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both menu handlers return true to mark the item as consumed, and other ids fall through
        // to the superclass.
        return when (item.itemId) {
            R.id.action_filter -> {
                showFilterDialog()
            }
            R.id.action_export -> {
                showExportDataPage()
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.content.layoutManager = LinearLayoutManager(requireContext())
        // For items [date, pkg, pkg, date, pkg], position 2 gets a divider because position 3 is a
        // date header. Position 4 gets one because getOrNull(5) is null.
        binding.content.addItemDecoration(
            SimpleDividerItemDecoration(
                dividerColor = ContextCompat.getColor(requireContext(), R.color.neutrals_grey_100),
                dividerPadding = 16.dp,
                // A divider is drawn after the last item and before each date header
                shouldDrawDivider = { position ->
                    (position != RecyclerView.NO_POSITION) && (
                            (adapter.itemList.getOrNull(position + 1) == null) ||
                                    (adapter.itemList.getOrNull(position + 1) is OrdersDateItem)
                            )
                }
            )
        )
        binding.content.adapter = adapter
        binding.swipeToRefresh.setOnRefreshListener(OrdersRefreshListener(this))
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so a
        // recreated view does not get a second live observer.
        viewModel.orders.observe(viewLifecycleOwner, OrdersHistoryListObserver(this))
    }

    private fun showFilterDialog(): Boolean {
        analyticsService.firebaseAnalytics.logEvent("order_filter", bundleOf())
        // The picked status is kept in a local variable, and only the positive button passes it to
        // the view model. Dismissing the dialog leaves the filter unchanged.
        var filterNow = viewModel.currentOrderStatusFilter
        // Options follow enum declaration order, so the index the dialog reports maps straight
        // back to filterOptions[selectedIndex].
        val filterOptions = OrderStatus.values()
        MaterialAlertDialogBuilder(requireContext()).setTitle(R.string.menu_filter)
            .setSingleChoiceItems(
                filterOptions
                    .map { getOrderStatusTitle(it) }
                    .map { getString(it) }
                    .toTypedArray(),
                filterOptions.indexOf(filterNow)
            ) { _, selectedIndex ->
                filterNow = filterOptions[selectedIndex]
            }
            .setPositiveButton(R.string.action_apply) { _, _ ->
                viewModel.changeOrderStatusFilter(filterNow)
            }
            .show()
        return true
    }

    /**
     * The when is an expression over the enum, so adding an OrderStatus constant fails to compile
     * until a title is mapped here.
     */
    private fun getOrderStatusTitle(orderStatus: OrderStatus): Int = when (orderStatus) {
        OrderStatus.EVERYTHING -> R.string.challan_status_everything
        OrderStatus.PENDING_APPROVAL -> R.string.challan_status_pending_approval
        OrderStatus.PENDING -> R.string.challan_status_pending
        OrderStatus.CANCELLED -> R.string.challan_status_cancelled
        OrderStatus.REVIEW -> R.string.challan_status_review
        OrderStatus.SHIPPED -> R.string.challan_status_shipped
    }

    private fun showExportDataPage(): Boolean {
        analyticsService.firebaseAnalytics.logEvent("order_export", bundleOf())
        analyticsService.moEngageAnalytics.moEHelper.trackEvent("order_export", Properties())
        // Each export tap creates its own LiveData and observer, both tied to the current view
        // lifecycle.
        val exportData = MutableLiveData<Resource<OrderListExportData>>()
        viewModel.loadOrdersDataToExport(exportData)
        exportData.observe(viewLifecycleOwner, OrdersHistoryExportObserver(this))
        return true
    }

    private fun onSubOrderClickListener(orderPackage: OrdersPackageItem) {
        // The selected package is stored on the activity-scoped view model, because the navigation
        // call carries only the nav controller.
        viewModel.orderPackage = orderPackage
        navigation.navigateToOrderDetails(findMainNavController())
    }

    private fun onViewInvoiceClicked(orderId: Int) {
        // Only the order id is passed, together with the main nav controller from
        // findMainNavController.
        navigation.navigateToChallans(findMainNavController(), orderId)
    }

    private fun onViewCatalogueClickListener() {
        navigation.navigateToCatalogue(findMainNavController())
    }

    private fun onRetryButtonClickListener(type: FailureType?) {
        // FORBIDDEN signs the user out, and RETRY reloads orders.
        when (type) {
            FailureType.FORBIDDEN -> {
                navigation.signOut(requireActivity(), findMainNavController())
            }
            FailureType.RETRY -> {
                viewModel.loadOrders()
            }
            else -> {
                // Any other failure type, including null, pops this fragment's own nav controller
                // rather than the main one used by the other handlers.
                findNavController().popBackStack()
            }
        }
    }

    private fun onNotificationsClickListener(position: Int) {
        navigation.navigateToNotifications(findMainNavController())
    }
}
