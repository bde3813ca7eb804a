/*
 * Runs the flash sale screen: a product list fed by FlashSaleViewModel.products, a toolbar menu
 * with a cart icon, and a search field. List callbacks navigate through the injected
 * FlashSaleNavigation and reset the search. The search watchers and ProductSearchResultHandler
 * call back into this fragment, and isSearchTextWatcherEnabled lets code set the field's text
 * without it reaching the view model. searchPopupWindow is lateinit and not injected, so it must
 * be assigned before any search or popup path runs.
 */
package com.velvinor.partner.feature_flash_sale

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ocd.salesbee.R
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.cart_ui.CartMenuIcon
import com.velvinor.partner.cart_ui.CartMenuIconViewModel
import com.velvinor.partner.feature_flash_sale.adapter.FlashSaleItemAdapter
import com.velvinor.partner.feature_flash_sale.databinding.FragmentFlashSaleBinding
import com.velvinor.partner.feature_flash_sale.ui.FlashSaleSearchPopUpWindow
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.navigation.FlashSaleNavigation
import com.velvinor.lib_ui.utils.hideKeyboard
import com.velvinor.lib_ui.utils.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FlashSaleFragment : Hilt_FlashSaleFragment(R.layout.fragment_flash_sale) {

    private val cartIconViewModel: CartMenuIconViewModel by activityViewModels()

    val viewModel: FlashSaleViewModel by viewModels()
    /**
     * The callback given to viewBinding dismisses the search popup list, so it too depends on
     * searchPopupWindow being set.
     */
    internal val binding by viewBinding(FragmentFlashSaleBinding::bind) { searchPopupWindow.listPopup.dismiss() }

    private var cartMenuIcon: CartMenuIcon? = null

    @Inject
    lateinit var navigation: FlashSaleNavigation
    lateinit var searchPopupWindow: FlashSaleSearchPopUpWindow
    private var isClearSearchIconVisible: Boolean = false
    /**
     * Read by SearchTextChangedWatcher; startFlashSaleTextSearch turns it off only around its own
     * setText.
     */
    var isSearchTextWatcherEnabled: Boolean = true

    /**
     * A product click opens its details tagged with the SALE origin and clears the search
     * afterwards, while the two shopping buttons clear the search before leaving.
     */
    internal val flashSaleItemAdapter = FlashSaleItemAdapter(
        productItemClicked = { product ->
            navigation.navigateToProductDetails(
                navController = findMainNavController(),
                productId = product.productId,
                origin = AnalyticsService.ItemSource.SALE.name
            )
            clearSearch()
        },
        continueShoppingClicked = {
            clearSearch()
            navigation.navigateToHome(findMainNavController())
        },
        browseCatalogueClicked = {
            clearSearch()
            navigation.navigateToCatalogue(findMainNavController())
        },
        onErrorButtonClicked = { failureType ->
            // FailureType is matched by its position
            when (failureType.ordinal) {
                // Ordinals 0, 1 and 2 map to going back, reloading products from the database and
                // signing out; any other ordinal does nothing.
                0 -> findNavController().popBackStack()
                1 -> viewModel.loadProductFromDB()
                2 -> navigation.signOut(requireActivity(), findMainNavController())
            }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_flash_sale, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up/home item is consumed by navigating home; other items fall through to the default
        // handling.
        return if (item.itemId == android.R.id.home) {
            navigation.navigateToHome(findMainNavController())
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Saves the list position into the view model so it can outlive this view; it is null if
        // no layout manager is set.
        viewModel.listScrollState = binding.productList.layoutManager?.onSaveInstanceState()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        cartMenuIcon = menu.findItem(R.id.action_shopping_cart).actionView as CartMenuIcon
        cartMenuIcon?.setOnClickListener(FlashSaleFragmentCartClickListener(this))

        // Observation is tied to the view lifecycle, not the fragment's.
        cartIconViewModel.observeCount(viewLifecycleOwner, cartMenuIcon!!::updateCartCount)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.productList.adapter = flashSaleItemAdapter
        binding.productList.layoutManager = LinearLayoutManager(context)

        val activity = this.requireActivity() as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar)

        viewModel.products.observe(viewLifecycleOwner, FlashSaleFragmentProductsObserver(this, activity))
    }

    fun showClearSearchIcon(isVisible: Boolean) {
        // Acts only on a real change, so a repeated call with the same value does nothing, and
        // hiding animates only if the icon is currently visible. Clickability follows the
        // requested state at once, before the animation ends.
        if (isClearSearchIconVisible != isVisible) {
            isClearSearchIconVisible = isVisible
            binding.clearSearchIcon.clearAnimation()
            binding.clearSearchIcon.isClickable = isVisible
            if (isVisible) {
                val animation = ViewCompat.animate(binding.clearSearchIcon)
                animation.scaleY(1f)
                animation.scaleX(1f)
                animation.alpha(1f)
                animation.start()
            } else if (binding.clearSearchIcon.isVisible) {
                val animation = ViewCompat.animate(binding.clearSearchIcon)
                animation.scaleY(0f)
                animation.scaleX(0f)
                animation.alpha(0f)
                animation.start()
            }
        }
    }

    fun startFlashSaleTextSearch(searchTerm: String, label: String? = null) {
        binding.flashSaleSearch.clearFocus()
        binding.flashSaleSearch.hideKeyboard()
        searchPopupWindow.listPopup.dismiss()

        // Turning the flag off around setText keeps SearchTextChangedWatcher from sending this
        // term to onTextSearchInput; the flag is restored right after.
        isSearchTextWatcherEnabled = false
        binding.flashSaleSearch.setText(searchTerm)
        isSearchTextWatcherEnabled = true
    }

    fun clearSearch() {
        // Clearing the text with the flag on sends an empty query through
        // SearchTextChangedWatcher; ClearSearchIconWatcher ignores empty text, so the icon is
        // hidden explicitly below.
        binding.flashSaleSearch.setText(null)
        binding.flashSaleSearch.clearFocus()
        binding.flashSaleSearch.hideKeyboard()
        showClearSearchIcon(false)
    }
}
