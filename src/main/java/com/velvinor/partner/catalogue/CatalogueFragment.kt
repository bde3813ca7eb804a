/*
 * Runs the catalogue screen: a toolbar with a search field and a cart icon, above a nested
 * navigation host whose controller receives text-search navigation. Typed text goes to the view
 * model, and its searchHistory LiveData fills the suggestion popup. Picking a suggestion opens
 * product details or runs startCatalogueTextSearch; pressing enter or the search action also runs
 * startCatalogueTextSearch. The host activity must implement MainNavigationPresenter.
 * childNavController and searchPopupWindow are assigned only in onViewCreated, so the handlers
 * that use them need the view created first.
 */
package com.velvinor.partner.catalogue

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.hideKeyboard
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.cart_ui.CartMenuIcon
import com.velvinor.partner.cart_ui.CartMenuIconViewModel
import com.velvinor.partner.catalogue.databinding.FragmentCatalogueBinding
import com.velvinor.partner.catalogue.ui.CatalogueSearchPopUpWindow
import com.velvinor.partner.navigation.CatalogueNavigation
import com.velvinor.partner.navigation.MainNavigationPresenter
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CatalogueFragment : Hilt_CatalogueFragment(R.layout.fragment_catalogue) {

    @Inject
    lateinit var analyticsService: AnalyticsService
    @Inject
    lateinit var navigation: CatalogueNavigation
    lateinit var mainNavigationPresenter: MainNavigationPresenter
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var searchPopupWindow: CatalogueSearchPopUpWindow
    val viewModel: CatalogueViewModel by viewModels()
    /**
     * Scoped to the activity, so the same instance is shared with other fragments that request it
     * through activityViewModels.
     */
    private val cartIconViewModel: CartMenuIconViewModel by activityViewModels()
    /**
     * The block passed to viewBinding dismisses the suggestion popup, so it relies on
     * searchPopupWindow having been assigned.
     */
    val binding by viewBinding(FragmentCatalogueBinding::bind) {
        searchPopupWindow.listPopup.dismiss()
    }
    lateinit var childNavController: NavController
    /**
     * When true, clearSearch also pops the child back stack.
     */
    var popBackStackOnSearchCleared = false
    var isClearSearchIconVisible = false
    /**
     * Turned off while startCatalogueTextSearch writes the field, so that write is not forwarded
     * to the view model as typed input.
     */
    var isSearchTextWatcherEnabled = true
    /**
     * Chooses which controller the up button uses, and is passed on to text-search navigation.
     */
    var fromHome = false
    /**
     * Null when the fragment has no arguments, and then focusSearch counts as false.
     */
    private val args by lazy {
        arguments?.let {
            CatalogueNavigationArgs.fromBundle(it)
        }
    }

    /**
     * require throws IllegalArgumentException if the activity does not implement
     * MainNavigationPresenter.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        require(context is MainNavigationPresenter) {
            "Host activity is not a ${MainNavigationPresenter::class.java.simpleName}!"
        }
        mainNavigationPresenter = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_catalogue, menu)
    }

    /**
     * Up goes back in the main graph when the screen was opened from home, and otherwise within
     * the nested catalogue graph. The Boolean from navigateUp is returned as the handled result.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
        if (item.itemId == android.R.id.home) {
            if (fromHome) {
                findMainNavController().navigateUp()
            } else {
                childNavController.navigateUp()
            }
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The cart item uses a custom action view, so its clicks are set on the view and do not
        // reach onOptionsItemSelected.
        val cartIcon = menu.findItem(R.id.action_shopping_cart).actionView as CartMenuIcon
        cartIcon.setOnClickListener {
            navigation.navigateToCart(findMainNavController())
        }
        // Uses viewLifecycleOwner, which throws if the menu is prepared while no view exists.
        cartIconViewModel.observeCount(viewLifecycleOwner) { cartCount ->
            cartIcon.updateCartCount(cartCount)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appCompatActivity = requireActivity() as AppCompatActivity
        appCompatActivity.setSupportActionBar(binding.toolbar)
        // The cast throws if fragment_container is absent or does not hold a NavHostFragment.
        val hostFragment = childFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        val catalogueNavController = hostFragment.navController
        childNavController = catalogueNavController

        catalogueNavController.addOnDestinationChangedListener(CatalogueFragmentDestinationChangedListener(this, appCompatActivity))
        val popupWindow = CatalogueSearchPopUpWindow(requireContext())
        searchPopupWindow = popupWindow.apply {
            anchorView = binding.catalogueSearch
            binding.catalogueSearch?.also {
                listPopup.setAnchorView(it)
                // The width is posted because the field measures 0 before layout.
                it.post { listPopup.width = it.width }
            }
            // A positive itemId opens that product's details. Zero or a negative id treats the
            // suggestion as free text and runs a text search.
            onItemClicked = { searchText, itemId, _, _ ->
                clearSearch()
                listPopup.dismiss()
                if (itemId > 0) {
                    navigation.navigateToProductDetails(
                        this@CatalogueFragment.findMainNavController(),
                        itemId,
                        AnalyticsService.ItemSource.SEARCH_POPUP.name
                    )
                } else {
                    startCatalogueTextSearch(searchText, "")
                }
            }
        }
        // While enabled, each edit turns the popup back on and forwards the text to the view
        // model.
        binding.catalogueSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (isSearchTextWatcherEnabled) {
                    searchPopupWindow.isEnabled = true
                    viewModel.onTextSearchInput(charSequence.toString())
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {}
        })
        // Handling only ACTION_UP means one key press starts one search, not one on down and
        // another on up.
        binding.catalogueSearch.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                startCatalogueTextSearch(binding.catalogueSearch.text.toString(), "")
                true
            } else {
                false
            }
        }
        // This only shows the clear icon. Emptying the field does not hide it here; clearSearch
        // does that.
        binding.catalogueSearch.doAfterTextChanged {
            it?.also {
                if (it.isNotEmpty()) {
                    showClearSearchIcon(show = true)
                }
            }
        }
        binding.catalogueSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                startCatalogueTextSearch(binding.catalogueSearch.text.toString(), "")
                true
            } else {
                false
            }
        }
        binding.clearSearchIcon.setOnClickListener { clearSearch() }
        // Starts unclickable to match isClearSearchIconVisible being false.
        binding.clearSearchIcon.isClickable = false
        viewModel.catalogueArgument.observe(viewLifecycleOwner, CatalogueFragmentArgumentObserver(this))
        viewModel.searchHistory.observe(viewLifecycleOwner) { historyItemList ->
            viewLifecycleOwner.lifecycleScope.launch {
                showSearchHistory(historyItemList)
            }
        }
        // Posted so the focus request runs after the view is laid out.
        if (args?.focusSearch == true) {
            binding.catalogueSearch.post { binding.catalogueSearch.requestFocus() }
        }
    }

    /**
     * Does nothing while the fragment is hidden. Setting null text runs the text watcher, so the
     * view model receives an empty string and the popup is enabled again.
     */
    fun clearSearch() {
        if (!isVisible) {
            return
        }
        binding.catalogueSearch.setText(null)
        binding.catalogueSearch.clearFocus()
        binding.catalogueSearch.hideKeyboard()
        showClearSearchIcon(false)
        if (popBackStackOnSearchCleared) {
            childNavController.popBackStack()
        }
    }

    fun showClearSearchIcon(show: Boolean) {
        // A repeated call with the same state returns early, so a running animation is not
        // restarted.
        if (isClearSearchIconVisible == show) {
            return
        }
        isClearSearchIconVisible = show
        binding.clearSearchIcon.clearAnimation()
        binding.clearSearchIcon.isClickable = show
        // Showing animates scale and alpha to 1. Hiding animates them to 0 only when the view is
        // visible. The view's visibility flag is never changed.
        if (show) {
            ViewCompat.animate(binding.clearSearchIcon)
                .scaleY(1f)
                .scaleX(1f)
                .alpha(1f)
                .start()
        } else if (binding.clearSearchIcon.isVisible) {
            ViewCompat.animate(binding.clearSearchIcon)
                .scaleY(0f)
                .scaleX(0f)
                .alpha(0f)
                .start()
        }
    }

    /**
     * Disables the popup so later history updates cannot reopen it until the user types again. It
     * navigates only for non-blank text, so "  " is written to the field and nothing else happens.
     */
    fun startCatalogueTextSearch(searchText: String, source: String) {
        binding.catalogueSearch.clearFocus()
        binding.catalogueSearch.hideKeyboard()
        searchPopupWindow.isEnabled = false
        searchPopupWindow.listPopup.dismiss()
        isSearchTextWatcherEnabled = false
        // doAfterTextChanged still runs here, so any non-empty text shows the clear icon.
        binding.catalogueSearch.setText(searchText)
        isSearchTextWatcherEnabled = true
        if (!searchText.isBlank()) {
            navigation.navigateToCatalogueTextSearch(childNavController, searchText, fromHome, source)
        }
    }
}
