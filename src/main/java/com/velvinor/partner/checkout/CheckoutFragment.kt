/*
 * Hosts the checkout flow in a child navigation graph, sets the activity's toolbar and routes the
 * toolbar's home button by which child screen is showing. Its arguments are read from the raw
 * bundle, with a default for each missing key. The order summary state lives in a view model
 * shared with the activity, so it is cleared before leaving that screen. On first creation it may
 * open the order summary inside the child graph once.
 */
package com.velvinor.partner.checkout

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.checkout.databinding.FragmentCheckoutBinding
import com.velvinor.partner.navigation.CheckoutNavigation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class CheckoutFragment : Hilt_CheckoutFragment(R.layout.fragment_checkout) {

    private val binding: FragmentCheckoutBinding by viewBinding(FragmentCheckoutBinding::bind)

    private val viewModel: OrderSummaryViewModel by activityViewModels()
    /**
     * Null when the fragment has no arguments; missing keys fall back to -1, -1, 0f and " ".
     */
    private val args: CheckoutNavigationArgs? by lazy {
        arguments?.let { bundle ->
            bundle.classLoader = CheckoutNavigationArgs::class.java.classLoader
            val openChildFragmentId = if (bundle.containsKey("open_child_fragment_id")) {
                bundle.getInt("open_child_fragment_id")
            } else {
                -1
            }
            val requestId = if (bundle.containsKey("request_id")) bundle.getInt("request_id") else -1
            val cartValue = if (bundle.containsKey("cart_value")) bundle.getFloat("cart_value") else 0f
            val cartItems = if (bundle.containsKey("cart_items")) {
                // A present but null "cart_items" value is rejected instead of defaulted.
                bundle.getString("cart_items")
                    ?: throw IllegalArgumentException("Argument \"cart_items\" is marked as non-null but was passed a null value.")
            } else {
                " "
            }
            CheckoutNavigationArgs(openChildFragmentId, requestId, cartValue, cartItems)
        }
    }
    /**
     * Assigned in onViewCreated, so a home-button press must not reach onOptionsItemSelected
     * before the view exists.
     */
    private lateinit var childNavController: NavController
    private var childDestinationOpened = false

    @Inject
    lateinit var navigation: CheckoutNavigation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment would not receive onOptionsItemSelected for the home button.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            when (childNavController.currentDestination?.id) {
                R.id.requestConfirmationFragment -> {
                    navigation.navigateToHome(findMainNavController())
                }
                R.id.orderSummaryFragment -> {
                    // A request id other than -1 leads to the notification screen; otherwise the
                    // main graph just goes back. The shared data is cleared in both cases.
                    if (viewModel.requestId != -1) {
                        viewModel.clearData()
                        navigation.navigateToNotification(findMainNavController())
                    } else {
                        viewModel.clearData()
                        findMainNavController().popBackStack()
                    }
                }
                else -> findMainNavController().popBackStack()
            }
            // Returning true marks the home press as handled, so it does not pass on to other
            // handlers.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).run {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.run {
                setDisplayShowHomeEnabled(true)
            }
        }

        childNavController = (
            childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            ).navController

        // The saved-state check skips this after recreation, and the flag skips it when the view
        // is rebuilt on the same fragment instance, such as on return from the back stack, so the
        // child screen is not pushed twice.
        if (savedInstanceState == null && !childDestinationOpened) args?.let { navigationArgs ->
            childDestinationOpened = true
            navigationArgs.openChildFragmentId.let { fragmentId ->
                if (fragmentId != -1) {
                    // Only the order summary id leads anywhere; any other id leaves the child
                    // graph on its start screen.
                    when (fragmentId) {
                        R.id.orderSummaryFragment -> navigation.navigateToOrderSummary(
                            childNavController,
                            -1,
                            navigationArgs.requestId
                        )
                    }
                }
            }
        }
    }
}
