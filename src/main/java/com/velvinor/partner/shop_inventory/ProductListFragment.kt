/*
 * Shows the products of one category as a two-column grid inside the shop-inventory navigation
 * graph. The user can switch category, filter by brand through chips or a brand sheet, and open a
 * variant-selection bottom sheet for a product. List state lives in a view model owned by the
 * parent fragment, and inventory state lives in one owned by the navigation graph. Observer
 * classes are handed this fragment and update the view through its bind and show methods. Dialogs
 * report back through fragment-result listeners, which are registered just before each dialog is
 * shown and only when no dialog with the same tag already exists.
 */
package com.velvinor.partner.shop_inventory

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.moengage.core.Properties
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.dukaan.DukaanProductCategory
import com.velvinor.partner.navigation.ShopInventoryNavigation
import com.velvinor.partner.shop_inventory.adapter.ProductListItemsAdapter
import com.velvinor.partner.shop_inventory.databinding.FragmentProductListBinding
import com.velvinor.partner.shop_inventory.dialog.SelectCategoryDialog
import com.velvinor.partner.shop_inventory.dialog.SelectCategoryResultListener
import com.velvinor.partner.shop_inventory.dialog.ShopInventoryRetryDialog
import com.velvinor.partner.shop_inventory.model.ProductListLoadingItem
import com.velvinor.partner.shop_inventory.ui.BackPressListener
import com.velvinor.partner.shop_inventory.ui.BrandChipsGroup
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.velvinor.partner.tooltip_ui.TooltipBox
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ProductListFragment : Hilt_ProductListFragment(R.layout.fragment_product_list) {

    /**
     * Stored in the parent fragment's ViewModelStore, so this list state is shared with anything
     * else using that store and outlives this fragment's view.
     */
    val viewModel by viewModels<ProductListViewModel>({ parentFragment as ViewModelStoreOwner })
    /**
     * Scoped to the shop_inventory_navigation graph, so every destination in that graph gets the
     * same instance while the graph is on the back stack; it is built with the fragment's default
     * (Hilt) factory.
     */
    val inventoryViewModel by navGraphViewModels<InventoryViewModel>(R.id.shop_inventory_navigation) {
        defaultViewModelProviderFactory
    }
    /**
     * Bound to the fragment's view, so it may only be touched between view creation and view
     * destruction.
     */
    val binding by viewBinding(FragmentProductListBinding::bind)
    /**
     * Registered with the activity's back dispatcher in onViewCreated; showErrorLoadProducts
     * enables it, showContent and showLoadingProducts disable it, and each failure type replaces
     * its onBackPress action.
     */
    val errorBackPressListener = BackPressListener()
    /**
     * Holds the open variants sheet so showErrorLoadProducts can dismiss it; the sheet's dismiss
     * listener resets it to null.
     */
    var selectVariantsBottomSheet: BottomSheetDialogFragment? = null
    /**
     * The tooltip currently shown, or null; hideTooltip and the tooltip's own dismiss callback
     * clear it.
     */
    internal var filterBrandsTooltip: TooltipBox? = null
    internal val args by navArgs<ProductListFragmentArgs>()
    /**
     * On a product tap, the same event name with the product id and name is sent to both Firebase
     * and MoEngage. The product is then handed to the view model in a coroutine on the view
     * model's scope, and the variants sheet opens with a no-op dismiss action.
     */
    internal val adapter = ProductListItemsAdapter { productItem ->
        val productId = productItem.productId
        val name = productItem.name
        analyticsService.firebaseAnalytics.logEvent(
            "PD_Clicked_Product",
            Bundle().apply {
                putString("item_id", productId)
                putString("item_name", name)
            }
        )
        analyticsService.moEngageAnalytics.moEHelper.trackEvent(
            "PD_Clicked_Product",
            Properties().addAttribute("item_id", productId).addAttribute("item_name", name)
        )
        viewModel.viewModelScope.launch { viewModel.setProductForVariantSelection(productItem) }
        showSelectVariantsBottomSheet(productItem.productId) {}
    }

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var navigation: ShopInventoryNavigation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onOptionsItemSelected receives clicks on the support action bar's home button.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returns whether a back-stack entry was actually popped.
            android.R.id.home -> findNavController().popBackStack()
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar)
        activity.supportActionBar?.setDisplayShowTitleEnabled(false)
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // added again when it is recreated.
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, errorBackPressListener)
        // Setup list layout and adapter
        val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // With a span count of 2, view types 0, 0, 5 at positions 0, 1, 2 give one row holding
            // two cards and one full-width row.
            override fun getSpanSize(position: Int): Int {
                // Items of view type 0 take one column, all others the full row
                return if (adapter.getItemViewType(position) == 0) {
                    1
                } else {
                    2
                }
            }

        }
        // The span count of 2 must equal the full-width size returned by the lookup above, or
        // other items would not fill a row.
        binding.content.layoutManager = GridLayoutManager(requireContext(), 2).apply {
            this.spanSizeLookup = spanSizeLookup
        }
        binding.content.adapter = adapter
        // Bind add product button logic
        binding.addProductButton.setOnClickListener(ProductListFragmentAddProductsClickListener(this))
        // Bind view model
        viewModel.productList.observe(viewLifecycleOwner, ProductListProductsObserver(this))
        viewModel.selectedProducts.observe(viewLifecycleOwner, ProductListAddButtonObserver(this))
        viewModel.selectedCategory.observe(viewLifecycleOwner, ProductListFragmentCategoryObserver(this))
        viewModel.brands.observe(viewLifecycleOwner, ProductListFragmentBrandsObserver(this))
        inventoryViewModel.inventory.observe(
            viewLifecycleOwner, ProductListInventoryObserver(this)
        )
        // Open the variant selection directly when a single product id is passed
        args.productId?.let { productId ->
            viewModel.loadSingleProductVariantSelection(productId)
            // If a sheet with that tag already exists, for example after recreation, it is reused,
            // and neither the product id nor this dismiss action is registered again.
            showSelectVariantsBottomSheet(productId) {
                // Cancel loading the single product on dismiss
                viewModel.loadSingleProductJob?.cancel()
            }
        }
    }

    /**
     * The retry action reloads the view model's current category; it throws IllegalStateException
     * if no category has been set by the time retry is pressed.
     */
    fun bindProducts(failureType: FailureType) {
        showErrorLoadProducts(failureType) {
            val category =
                viewModel.category ?: throw IllegalStateException("No category set.")
            viewModel.loadProducts(category)
        }
    }

    /**
     * The category captured here is the one passed to the dialog as the current one, so each new
     * category needs a new bind. The selection callback stops any fling before jumping to the top,
     * hides the tooltip, logs the choice with source "dropdown", and only then changes category.
     */
    fun bindCategory(category: DukaanProductCategory) {
        val openCategorySelection = {
            val onSelected: (DukaanProductCategory) -> Unit = { selectedCategory ->
                binding.content.stopScroll()
                binding.content.scrollToPosition(0)
                hideTooltip()
                analyticsService.onInventoryCategorySelect(selectedCategory.key, "dropdown")
                viewModel.changeCategory(selectedCategory)
            }
            val fragmentManager = childFragmentManager
            val fragmentOwner = viewLifecycleOwner
            if (fragmentManager.findFragmentByTag("SelectCategoryDialog") == null) {
                // The listener is keyed by request key and tied to the view lifecycle; it is
                // registered before show so a result cannot be missed. The tag check above keeps a
                // double tap from stacking two dialogs.
                fragmentManager.setFragmentResultListener(
                    "REQUEST_SELECT_CATEGORY", fragmentOwner,
                    SelectCategoryResultListener(onSelected, fragmentManager)
                )
                SelectCategoryDialog().apply {
                    arguments = Bundle().apply {
                        putSerializable("ARG_CURRENT_CATEGORY", category)
                    }
                    show(fragmentManager, "SelectCategoryDialog")
                }
            }
        }
        binding.selectCategoryButton.setOnClickListener { openCategorySelection() }
        binding.categoryTitle.setOnClickListener { openCategorySelection() }
    }

    /**
     * productBrands maps each brand name to its selected state and is captured by every callback,
     * so the chips must be re-bound when the brand map changes. Selecting a single brand is only
     * logged, and deselecting is not logged at all; the actual filtering comes through
     * onBrandsSelectionStateChanged.
     */
    fun bindBrands(productBrands: Map<String, Boolean>) {
        binding.brandsChips.apply {
            onAllClicked = {
                val category =
                    viewModel.category ?: throw IllegalStateException("No category set.")
                viewModel.clearBrandsFilter(category)
                binding.content.scrollToPosition(0)
            }
            onSingleBrandSelected = { isSelected: Boolean, brandName: String ->
                if (isSelected) analyticsService.onInventoryBrandSelect(brandName)
            }
            // Each Brand gets its position in the map's key order as id, so {A=true, B=false}
            // becomes (0, A, true) and (1, B, false). If keys A, B, C exist and the sheet returns
            // only C, the filter sent is {A=false, B=false, C=true}.
            onOpenFilterClicked = {
                val brands = productBrands.map { (name, isSelected) ->
                    SelectBrandsBottomSheet.Brand(productBrands.keys.indexOf(name), name, isSelected)
                }
                val onSelected: (List<SelectBrandsBottomSheet.Brand>) -> Unit = { selectedBrands ->
                    // The sheet returns only the selected brands; every other brand is unselected.
                    val selectedNames = selectedBrands.map { brand -> brand.name }
                    val filterState = productBrands.keys.associateWith { name -> name in selectedNames }
                    viewModel.filterByBrands(filterState)
                    scrollOnBrandsFilter(filterState)
                }
                val fragmentManager = childFragmentManager
                val fragmentOwner = viewLifecycleOwner
                if (fragmentManager.findFragmentByTag("SelectBrandsBottomSheet") == null) {
                    // Like the category dialog, the listener is registered before showing, and
                    // only when no sheet with this tag is present.
                    fragmentManager.setFragmentResultListener(
                        SelectBrandsBottomSheet.RESULT_REQUEST_KEY, fragmentOwner,
                        SelectBrandsResultListener(fragmentManager, onSelected)
                    )
                    SelectBrandsBottomSheet().apply {
                        arguments = Bundle().apply {
                            putParcelableArrayList("ARG_BRANDS", ArrayList(brands))
                        }
                        show(fragmentManager, "SelectBrandsBottomSheet")
                    }
                }
            }
            // Chip toggles pass the whole filter map straight to the view model, then scroll with
            // the same rule as the sheet.
            onBrandsSelectionStateChanged = { brandsFilterState: Map<String, Boolean> ->
                viewModel.filterByBrands(brandsFilterState)
                scrollOnBrandsFilter(brandsFilterState)
            }
        }
    }

    /**
     * Asking for the tooltip replaces any current one. The "shown" flag is saved in the view model
     * only when the dismiss callback reports true, and the stored reference is cleared then.
     */
    fun showOrHideFilterBrandsTooltipIfNeeded(isTooltipNeeded: Boolean) {
        if (isTooltipNeeded) {
            filterBrandsTooltip = showFilterBrandsTooltip(binding.brandsChips) { isDismissed ->
                if (isDismissed) {
                    viewModel.viewModelScope.launch { viewModel.setFilterBrandsTooltipShown() }
                    filterBrandsTooltip = null
                }
            }
        } else {
            hideTooltip()
        }
    }

    /**
     * Any earlier tooltip is hidden first so at most one is held. The anchor is looked up from the
     * root view when needed, as the chips group's filter chip.
     */
    private fun showFilterBrandsTooltip(anchor: BrandChipsGroup, onDismissed: (Boolean) -> Unit): TooltipBox {
        hideTooltip()
        return TooltipBox.Builder(viewLifecycleOwner, requireActivity(), requireActivity().window)
            .setAnchorFinder(binding.rootView) { anchor.filterChip }
            .setMessage(R.string.filter_by_brand_popup_text)
            .setSide(TooltipBox.Side.BOTTOM)
            .onTooltipDismissed(onDismissed)
            .show()
    }

    /**
     * Unlike showErrorLoadProducts, this leaves the list and toolbar as they are and does not
     * change the back listener's enabled state. It only swaps the listener's action and the error
     * layout.
     */
    fun showErrorAddProducts(type: FailureType) {
        binding.errorStub.getErrorLayout().apply {
            when (type) {
                FailureType.FATAL -> {
                    val doAction = { popToManageInventory() }
                    errorBackPressListener.onBackPress = { doAction() }
                    showForFatalError { doAction() }
                }
                FailureType.RETRY -> {
                    // A retry starts a new add request and observes its LiveData with a fresh add
                    // observer; declining returns to the content view.
                    ShopInventoryRetryDialog.show(this@ProductListFragment, R.string.error_product_not_added_text) { retry: Boolean ->
                        if (retry) {
                            viewModel.addSelectedProductsToInventory()
                                .observe(viewLifecycleOwner, ProductListFragmentAddProductsObserver(this@ProductListFragment))
                        } else {
                            showContent()
                        }
                    }
                }
                FailureType.FORBIDDEN -> {
                    // Sign-out uses the main navigation controller, not this graph's controller.
                    val doAction = { navigation.signOut(requireActivity(), findMainNavController()) }
                    errorBackPressListener.onBackPress = { doAction() }
                    showForSignIn { doAction() }
                }
            }
        }
    }

    /**
     * Reverses showLoadingProducts. The brand row is shown only when the view model has selectable
     * brands, and the chips are enabled exactly when that row is visible. The add button is
     * enabled only with a selection, and the category controls become fully opaque and clickable
     * again.
     */
    fun showContent() {
        errorBackPressListener.isEnabled = false
        binding.apply {
            toolbar.visibility = View.VISIBLE
            content.visibility = View.VISIBLE
            progressAddProducts.visibility = View.GONE
            brandsContainer.visibility =
                if (viewModel.hasSelectableBrands()) View.VISIBLE else View.GONE
            brandsChips.isEnabled = brandsContainer.visibility == View.VISIBLE
            addProductButton.isEnabled = viewModel.hasSelectedProducts()
            buttonContent.visibility = View.VISIBLE
            selectCategoryButton.apply {
                alpha = 1f
                isClickable = true
            }
            categoryTitle.isClickable = true
        }
    }

    /**
     * Clears the grid, enables the back listener and hides all content and the tooltip before the
     * error layout appears. Dismissing the variants sheet with state loss allowed lets this run
     * even after the fragment's state is saved.
     */
    fun showErrorLoadProducts(type: FailureType, onRetry: () -> Unit) {
        adapter.updateItems(emptyList())
        errorBackPressListener.isEnabled = true
        hideUi()
        selectVariantsBottomSheet?.dismissAllowingStateLoss()
        binding.errorStub.getErrorLayout().apply {
            when (type) {
                FailureType.FATAL -> {
                    val doAction = { popToManageInventory() }
                    errorBackPressListener.onBackPress = { doAction() }
                    showForFatalError { doAction() }
                }
                FailureType.RETRY -> {
                    errorBackPressListener.onBackPress = { popToManageInventory() }
                    // On retry the error dialog is dismissed first, then onRetry runs, while Back
                    // still pops to manage inventory.
                    showForRetry { it.dismiss(); onRetry() }
                }
                FailureType.FORBIDDEN -> {
                    val doAction = { navigation.signOut(requireActivity(), findMainNavController()) }
                    errorBackPressListener.onBackPress = { doAction() }
                    showForSignIn { doAction() }
                }
            }
        }
    }

    /**
     * Shows one loading placeholder row in the grid. The brand row is hidden and disabled, and the
     * category controls are dimmed to 0.6 and made unclickable, so the category cannot change
     * while products load.
     */
    fun showLoadingProducts() {
        hideTooltip()
        errorBackPressListener.isEnabled = false
        binding.apply {
            toolbar.visibility = View.VISIBLE
            brandsContainer.visibility = View.GONE
            brandsChips.isEnabled = false
            progressAddProducts.visibility = View.GONE
            adapter.updateItems(listOf(ProductListLoadingItem))
            content.visibility = View.VISIBLE
            addProductButton.isEnabled = false
            buttonContent.visibility = View.VISIBLE
            selectCategoryButton.apply {
                alpha = 0.6f
                isClickable = false
            }
            categoryTitle.isClickable = false
        }
    }

    fun showSelectVariantsBottomSheet(productId: String, onDismiss: () -> Unit) {
        // Does nothing when there is no parent fragment. The sheet lives in the parent's child
        // fragment manager, and the dismiss listener clears the stored reference before running
        // onDismiss.
        parentFragment?.let { parentFragment ->
            val fragmentManager = parentFragment.childFragmentManager
            val fragmentOwner = viewLifecycleOwner
            val dismissListener: () -> Unit = {
                selectVariantsBottomSheet = null
                onDismiss.invoke()
            }
            selectVariantsBottomSheet =
                (fragmentManager.findFragmentByTag("SelectVariantsBottomSheet")
                    ?: run {
                        fragmentManager.setFragmentResultListener(
                            "REQUEST_ON_DISMISS", fragmentOwner,
                            SelectVariantsBottomSheetResultListener(dismissListener, fragmentManager)
                        )
                        SelectVariantsBottomSheet().apply {
                            arguments = Bundle().apply {
                                putString("ARG_PRODUCT_ID", productId)
                            }
                            show(fragmentManager, "SelectVariantsBottomSheet")
                        }
                    }) as BottomSheetDialogFragment
        }
    }

    fun hideTooltip() {
        // With no tooltip shown, only the null assignment has an effect.
        filterBrandsTooltip?.dismiss(false, false)
        filterBrandsTooltip = null
    }

    /**
     * Also removes the tooltip, since its anchor is about to disappear.
     */
    fun hideUi() {
        binding.apply {
            toolbar.visibility = View.GONE
            brandsContainer.visibility = View.GONE
            progressAddProducts.visibility = View.GONE
            buttonContent.visibility = View.GONE
            content.visibility = View.GONE
        }
        hideTooltip()
    }

    internal fun popToManageInventory(): Boolean {
        // Pops back to manageInventoryFragment and keeps it on the stack; returns false if that
        // destination is not on the back stack.
        return findNavController().popBackStack(R.id.manageInventoryFragment, false)
    }

    private fun scrollOnBrandsFilter(brandsFilterState: Map<String, Boolean>) {
        // Jump to the top when no brand is selected, otherwise scroll there smoothly
        if (brandsFilterState.values.none { it }) {
            binding.content.scrollToPosition(0)
        } else {
            binding.content.smoothScrollToPosition(0)
        }
    }
}
