/*
 * Shows one order package taken from the activity-scoped OrdersHistoryViewModel: its image, name,
 * pack size, company, order id, a partly grey date label and a four-step progress tracker built
 * from its counts. The package must already be set on the view model when the view is created. If
 * it is null, only the cancel and back listeners are installed. The system back button and the
 * toolbar's navigation icon share one callback, which clears the package and pops the main nav
 * controller. Cancelling copies the order id into the view model, then opens the cancel screen
 * through OrdersNavigation.
 */
package com.velvinor.partner.feature_order

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_INCLUSIVE
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import coil.load
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.domain.OrderPackage
import com.velvinor.partner.feature_order.databinding.FragmentOrderDetailsBinding
import com.velvinor.partner.navigation.OrdersNavigation
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

@AndroidEntryPoint
class OrderDetailsFragment : Hilt_OrderDetailsFragment(R.layout.fragment_order_details) {

    @Inject lateinit var navigation: OrdersNavigation

    val binding: FragmentOrderDetailsBinding by viewBinding(FragmentOrderDetailsBinding::bind)

    /**
     * Scoped to the activity, so other fragments of the same activity see the same instance and
     * the orderPackage and orderId set on it.
     */
    val viewModel: OrdersHistoryViewModel by activityViewModels()

    private val onBackPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Because the view model outlives this fragment, the package is cleared here before
            // the back stack is popped; otherwise the selection would still be held after leaving.
            viewModel.orderPackage = null
            findMainNavController().popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onPause() {
        super.onPause()
        binding.cancelOrder.close()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as AppCompatActivity
        with(activity) {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setHomeButtonEnabled(true)
            // Routes the toolbar's up arrow through the same handler as system back, so both paths
            // clear the package.
            binding.toolbar.setNavigationOnClickListener { onBackPress.handleOnBackPressed() }
        }
        viewModel.orderPackage?.let { orderPackageAndOrderDate ->
            val orderPackage = orderPackageAndOrderDate.orderPackage
            val orderDate = orderPackageAndOrderDate.orderDate
            binding.image.load(orderPackage.productImage) {
                error(R.drawable.order_image_placeholder)
                placeholder(R.drawable.order_image_placeholder)
                crossfade(true)
            }
            binding.name.text = orderPackage.productName
            // Shows the unit size, then the count, then the unit. If the fields are integers,
            // packageUnit 12 and packageQuantity 6 give 2x6 followed by the unit.
            binding.sku.text = "${orderPackage.packageUnit / orderPackage.packageQuantity}x${orderPackage.packageQuantity}${orderPackage.unit}"
            binding.company.text = orderPackage.companyName
            binding.orderIdHead.text = getString(R.string.title_order_id, orderPackage.orderId)
            // Parses an ISO-style UTC timestamp with a literal Z. A string in another shape makes
            // parse throw a ParseException.
            val date = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                Locale.getDefault()
            ).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(orderDate)
            val formattedDate = getString(
                R.string.order_feedback_date_label,
                date?.let {
                    // Formats in the device's default time zone with English month names, so the
                    // shown day can differ from the UTC day that was parsed.
                    SimpleDateFormat(
                        "dd MMM, yy",
                        Locale.ENGLISH
                    ).format(date)
                }
            )
            // Grey out the part of the label starting at the colon
            val startIndex = formattedDate.indexOf(":")
            val text = SpannableStringBuilder(formattedDate)
            val greyColor = ContextCompat.getColor(requireContext(), R.color.neutrals_grey_600)
            text.setSpan(
                ForegroundColorSpan(greyColor),
                startIndex,
                formattedDate.length,
                SPAN_EXCLUSIVE_INCLUSIVE
            )
            binding.orderDate.text = text
            // Cancel is offered only while the package is in REVIEW and not already pending a
            // review.
            binding.cancelButton.isVisible =
                orderPackage.status == OrderPackage.Status.REVIEW && !orderPackage.pendingReview
            // Steps are bound from last to first because each later bind reads the `status` of the
            // step bound just before it as `barStatus`. Reordering these blocks would
            // pass a status that hasn't been set yet.
            binding.orderStatus.statusOrderShipped.apply {
                // The shipped step is bound first and gets no barStatus. It is selected once at
                // least one unit has shipped.
                bindData(
                    count = orderPackage.challanCount,
                    qty = orderPackage.shippedCount,
                    textRes = R.string.orders_details_shipped,
                    alternateTextRes = R.string.preparing_to_dispatch_label,
                    isSelected = orderPackage.shippedCount > 0
                )
            }
            binding.orderStatus.statusOrderChallan.apply {
                bindData(
                    count = orderPackage.acceptedCount,
                    qty = orderPackage.challanCount,
                    textRes = R.string.challan_generate_label,
                    alternateTextRes = R.string.verify_payment_label,
                    barStatus = binding.orderStatus.statusOrderShipped.status,
                ) {
                    // Tapping the challan step opens the challan list for this order.
                    navigation.navigateToChallans(findMainNavController(), orderPackage.orderId)
                }
            }
            binding.orderStatus.statusOrderConfirmed.apply {
                bindData(
                    count = orderPackage.quantityOrdered,
                    qty = orderPackage.acceptedCount,
                    textRes = R.string.availability_confirmed_label,
                    alternateTextRes = R.string.confirming_availability_label,
                    textResOverride = R.string.partial_availability_label,
                    barStatus = binding.orderStatus.statusOrderChallan.status,
                )
            }
            binding.orderStatus.statusOrderPlaced.qty = orderPackage.quantityOrdered
            binding.orderStatus.statusOrderPlaced.apply {
                bindData(
                    count = orderPackage.quantityOrdered,
                    qty = orderPackage.quantityOrdered,
                    textRes = R.string.order_placed_label,
                    alternateTextRes = R.string.order_placed_label,
                    barStatus = binding.orderStatus.statusOrderConfirmed.status,
                )
            }
        }
        binding.cancelButton.setOnClickListener { cancelItem() }
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and is
        // added again on each new view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPress)
    }

    private fun cancelItem() {
        // The cancel screen heads itself with the order id while the package is discarded.
        viewModel.orderId = viewModel.orderPackage?.orderId
        navigation.navigateToOrderCancelFragment(findMainNavController())
    }
}
