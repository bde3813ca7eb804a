/*
 * Shows the partner's cart, lets the user change or remove packages, and starts checkout. The view
 * model's cart LiveData is observed with observer objects that receive this fragment, and the cart
 * is reloaded on every resume. The adapter's callbacks send user actions back to the view model,
 * to navigation, or to dialogs. Checkout start and item removal are also logged to the analytics
 * services before the action runs.
 */
package com.velvinor.partner.cart

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.adjust.sdk.AdjustEvent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.ktx.logEvent
import com.moengage.core.Properties
import com.ocd.salesbee.R
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.cart.adapter.CartItemsAdapter
import com.velvinor.partner.cart.databinding.FragmentCartBinding
import com.velvinor.lib_ui.utils.hideKeyboard
import com.velvinor.lib_ui.utils.showToast
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.loyalty_discount_ui.DiscountInfoWindow
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.navigation.CartNavigation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CartFragment : Hilt_CartFragment(R.layout.fragment_cart) {
    /**
     * Internal so that the observer classes, which are given this fragment, can reach the views.
     */
    internal val binding by viewBinding(FragmentCartBinding::bind)
    /**
     * Created on the first success-info click, so the popup helper does not exist until it is
     * needed.
     */
    private val discountInfoWindow by lazy { DiscountInfoWindow(this) }

    private val viewModel: CartViewModel by viewModels()

    @Inject
    lateinit var navigation: CartNavigation

    @Inject
    lateinit var analyticsService: AnalyticsService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment is not asked about menu items, so the toolbar's home
        // button would never reach onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The keyboard is hidden before going back, so it does not stay open over the
                // previous screen.
                binding.root.hideKeyboard()
                findMainNavController().navigateUp()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * These values feed the checkout handler's analytics and navigation. Only their starting
     * values are set here, so until something assigns them, checkout reports 0.0 values, zero
     * items and an empty item string.
     */
    internal var itemsString = ""
    internal var cartValue = 0.0
    internal var discount = 0.0
    internal var numberOfProducts = 0
    internal var finalValue = 0.0


    override fun onResume() {
        super.onResume()
        // Both load calls run on every resume, not only the first time, so the cart is reloaded
        // whenever the user returns from checkout or product detail.
        viewModel.cartRepository.getCart()
        viewModel.loadCartFromDB()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mainActivity = (requireActivity() as AppCompatActivity)
        mainActivity.setSupportActionBar(binding.toolbar)
        mainActivity.supportActionBar?.setHomeButtonEnabled(true)

        binding.recyclerView.adapter = adapter
        // The labelled lambda lets the invalid-cart branch leave early. In that case no analytics
        // events are sent and no navigation happens.
        binding.checkoutButton.onGoToCartClicked = onGoToCartClicked@{
            //Show a popup if the cart has invalid items
            if (!viewModel.canProcessCart) {
                RemoveProductDialog().show(childFragmentManager, "Remove Info")
                return@onGoToCartClicked
            }

            // Track the checkout start in Firebase, MoEngage and Adjust
            analyticsService.firebaseAnalytics.logEvent("begin_checkout") {
                param("value", cartValue)
                param("discount", discount)
                param("quantity", numberOfProducts.toLong())
                param("currency", "INR")
            }
            val properties = Properties()
            properties.addAttribute("value", cartValue)
            properties.addAttribute("discount", discount)
            properties.addAttribute("quantity", numberOfProducts)
            properties.addAttribute("currency", "INR")
            analyticsService.moEngageAnalytics.moEHelper.trackEvent("begin_checkout", properties)
            analyticsService.adjustAnalytics.trackEvent(AdjustEvent("d518wc"))

            // finalValue is narrowed from Double to Float for the checkout destination.
            navigation.navigateToCheckout(findMainNavController(), finalValue.toFloat(), itemsString)
        }
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        // They are registered again each time onViewCreated runs.
        viewModel.cartItems.observe(viewLifecycleOwner, CartItemsObserver(this))
        viewModel.cartData.observe(viewLifecycleOwner, CartButtonObserver(this))
    }

    /**
     * This is built when the fragment is constructed, before any view exists. That works because
     * every callback touches requireContext, navigation or findMainNavController only when it is
     * called, after the view is created.
     */
    internal val adapter = CartItemsAdapter(
        onStartShoppingClicked = {
            navigation.navigateToCatalogue(findMainNavController())
        },
        onPackageOptionCountChanged = { packageEntity, count ->
            viewModel.setOptionCount(packageEntity, count)
        },
        onPackageDeleteClicked = { packageEntity ->
            MaterialAlertDialogBuilder(
                requireContext(),
                R.style.MaterialAlertDialogStyle_Negative
            )
                .setTitle(getString(R.string.cart_remove_package_title))
                .setMessage(getString(R.string.cart_remove_package_text))
                .setNegativeButton(
                    R.string.action_remove,
                    CartFragmentRemoveClickListener {
                        // Inside apply, updateCartItem resolves to the view model.
                        // this@CartFragment is needed to pass the fragment, because a bare this
                        // would be the view model.
                        viewModel.apply {
                            val id = packageEntity.productPackage.id
                            val sku = packageEntity.productPackage.sku
                            val count = packageEntity.count
                            analyticsService.firebaseAnalytics.logEvent("remove_from_cart") {
                                // Firebase params take Long or Double, so the Int id and count are
                                // widened here. MoEngage gets the raw values below.
                                param("item_id", id.toLong())
                                param("item_name", sku)
                                param("quantity", count.toLong())
                            }
                            val properties = Properties()
                            properties.addAttribute("item_id", id)
                            properties.addAttribute("item_name", sku)
                            properties.addAttribute("quantity", count)
                            analyticsService.moEngageAnalytics.moEHelper
                                .trackEvent("remove_from_cart", properties)

                            // The package is marked "ABANDONED" with its full count, not decreased
                            // by one. The returned LiveData is observed to update the price
                            // display after removal.
                            updateCartItem(
                                packageEntity,
                                "ABANDONED",
                                packageEntity.count
                            ).observe(
                                viewLifecycleOwner,
                                CartPriceVisibilityObserver(this@CartFragment)
                            )
                        }
                    })
                .setPositiveButton(R.string.action_no, null)
                .show()
        },
        onContactPhoneNumberClicked = {
            analyticsService.onContactUs(AnalyticsService.ContactType.PHONE)
            val context = requireContext()
            try {
                // ACTION_DIAL opens the dialer with the number filled in and places no call, so no
                // call permission is needed.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:$it")
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // The contact-us event has already been logged before the dialer is tried, so it
                // is counted even when no dialer app exists.
                showToast(R.string.error_no_application_found)
            }
        },
        onProductTitleClicked = {
            navigation.navigateToProductDetail(findMainNavController(), it)
        },
        onSuccessInfoClick = {
            discountInfoWindow.showInfoPopup(it, requireContext().getString(R.string.success_rewards_popup_text))
        }
    )
}
