/*
 * Hosts the product details screen: it sets up the toolbar and a greyed, disabled add-to-cart
 * button, then hands each observed view model stream to its own observer class. Each observer and
 * listener receives this fragment, so it reaches the bindings, view models, injected services and
 * navigation exposed here. The options menu supplies a cart icon that opens the cart and shows the
 * cart count. showHideOverlay and hidePackagingOptions are view toggles that those helpers can
 * call.
 */
package com.velvinor.partner.product

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.cart_ui.CartMenuIcon
import com.velvinor.partner.cart_ui.CartMenuIconViewModel
import com.velvinor.partner.loyalty_discount_ui.DiscountInfoWindow
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.navigation.ProductNavigation
import com.velvinor.partner.product.databinding.FragmentProductDetailsBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt fills the lateinit fields below when the fragment attaches, so they must not be read before
 * then.
 */
@AndroidEntryPoint
class ProductDetailsFragment : Hilt_ProductDetailsFragment(R.layout.fragment_product_details) {
    @Inject
    lateinit var analyticsService: AnalyticsService
    @Inject
    lateinit var navigation: ProductNavigation
    /**
     * Scoped to this fragment, so its loaded details and package selections go away with it, while
     * requestViewModel is shared with the activity.
     */
    val productDetailsViewModel by viewModels<ProductDetailsViewModel>()
    internal val requestViewModel by activityViewModels<RequestViewModel>()
    internal val cartIconViewModel: CartMenuIconViewModel by viewModels()
    val binding by viewBinding(FragmentProductDetailsBinding::bind)
    /**
     * Built on first access and then reused for the life of the fragment.
     */
    internal val discountInfoWindow by lazy { DiscountInfoWindow(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the menu callbacks below are not called and the cart icon never appears.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.title = " "
        }

        // Disabled add-to-cart state
        val addToCartButton = binding.addToCartButton
        addToCartButton.binding.addToCart.text =
            addToCartButton.context.resources.getString(R.string.action_add_to_cart)
        // The button starts disabled, with its text and background set to grey by hand.
        addToCartButton.binding.addToCart.isEnabled = false
        addToCartButton.binding.addToCart.setTextColor(
            ContextCompat.getColor(addToCartButton.context, R.color.neutrals_grey_darker)
        )
        addToCartButton.binding.addToCart.setBackgroundColor(
            ContextCompat.getColor(addToCartButton.context, R.color.neutrals_grey_300)
        )
        // Going to the cart is logged as GO_TO_CHECKOUT, then navigates through the main nav
        // controller rather than this fragment's own.
        binding.addToCartButton.onGoToCartClicked = {
            analyticsService.onGoToCart(AnalyticsService.ViewCartSource.GO_TO_CHECKOUT)
            navigation.navigateToCart(findMainNavController())
        }

        // Every observer is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed and is not left behind when the view is rebuilt from the back stack.
        with(productDetailsViewModel) {
            _productDetails.observe(viewLifecycleOwner, ProductDetailsObserver(this@ProductDetailsFragment))
            _productPackages.observe(viewLifecycleOwner, PackagesObserver(this@ProductDetailsFragment))
            subTotal.observe(viewLifecycleOwner, TotalPriceObserver(this@ProductDetailsFragment))
            _cartUpdated.observe(viewLifecycleOwner, CartLoadObserver(this@ProductDetailsFragment))
            _cartData.observe(viewLifecycleOwner, AddToCartObserver(this@ProductDetailsFragment))
            _isProductRequested.observe(viewLifecycleOwner, AlreadyRequestedObserver(this@ProductDetailsFragment))
        }

        binding.discountBanner.discountLabel.setOnClickListener(BannerPopupClickListener(this))
        binding.subTotalContent.infoView.setOnClickListener(RewardsPopupClickListener(this))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_product_details, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The cast requires the cart item's action view to be a CartMenuIcon and throws otherwise.
        val cartIconView = menu.findItem(R.id.action_shopping_cart).actionView as CartMenuIcon
        cartIconView.setOnClickListener(GoToCartClickListener(this))
        // The count observer updates this icon view while the fragment's view lifecycle is active.
        cartIconViewModel.observeCount(viewLifecycleOwner, CartCountObserver(cartIconView))
    }

    /**
     * The up arrow pops this fragment's own nav controller; any other item gets the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            findNavController().popBackStack(); true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * The overlay and the progress bar are always shown or hidden together.
     */
    fun showHideOverlay(show: Boolean) {
        binding.overlay.isVisible = show
        binding.progressBar.isVisible = show
    }

    /**
     * Hides the packaging options and the subtotal together; neither is shown again from here.
     */
    fun hidePackagingOptions() {
        binding.packagingOptionsContent.root.isVisible = false
        binding.subTotalContent.root.isVisible = false
    }
}
