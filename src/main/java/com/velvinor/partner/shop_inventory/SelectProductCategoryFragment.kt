/*
 * Fragment that shows product categories in a two-column grid so products can be added to the shop
 * inventory. The ProductListViewModel, scoped to the parent fragment, supplies the categories and
 * the current selection. Helper observers and actions in this package receive the fragment itself
 * and read its public binding, viewModel, listeners and navigation. Back and up presses made while
 * a selection is pending open a save-or-discard dialog. Saving submits the selection and, on
 * success, reloads the graph-scoped inventory view model and pops.
 */
package com.velvinor.partner.shop_inventory

import kotlinx.coroutines.launch

import androidx.lifecycle.lifecycleScope

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ocd.salesbee.R
import com.velvinor.lib_ui.recycler_view.GridDistanceItemDecoration
import com.velvinor.lib_ui.utils.getDp
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.navigation.ShopInventoryNavigation
import com.velvinor.partner.shop_inventory.adapter.SelectProductCategoryItemsAdapter
import com.velvinor.partner.shop_inventory.databinding.FragmentSelectProductCategoryBinding
import com.velvinor.partner.shop_inventory.dialog.SaveChangesDialog
import com.velvinor.partner.shop_inventory.ui.BackPressListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SelectProductCategoryFragment :
    Hilt_SelectProductCategoryFragment(R.layout.fragment_select_product_category) {

    val binding by viewBinding(FragmentSelectProductCategoryBinding::bind)

    /**
     * Scoped to the shop_inventory_navigation graph, so this instance lives with that graph's back
     * stack entry; it is reloaded after a successful save.
     */
    internal val inventoryViewModel by navGraphViewModels<InventoryViewModel>(R.id.shop_inventory_navigation) {
        defaultViewModelProviderFactory
    }
    /**
     * The parent fragment owns this view model, so siblings under the same parent share the
     * selection; the cast throws if there is no parent fragment.
     */
    val viewModel by viewModels<ProductListViewModel>(
        ownerProducer = { parentFragment as ViewModelStoreOwner }
    )

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var navigation: ShopInventoryNavigation

    /**
     * Asks about unsaved selections on system back. Its enabled flag is set from whether products
     * are selected and is cleared by hideUi.
     */
    val onBackPressListener = BackPressListener {
        showDiscardChangesDialog()
    }

    /**
     * It is registered after onBackPressListener, so while enabled the dispatcher offers back
     * presses to it first.
     */
    val errorBackPressListener = BackPressListener()

    /**
     * Tapping a category logs the choice with the "category_selection" source and opens that
     * category's product list.
     */
    val adapter = SelectProductCategoryItemsAdapter { category ->
        analyticsService.onInventoryCategorySelect(category.key, "category_selection")
        navigation.navigateToProductList(findNavController(), category)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets onOptionsItemSelected receive the toolbar's up button.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button mirrors system back: it asks first when a selection exists, otherwise it
        // pops and returns whether popping succeeded.
        return if (item.itemId == android.R.id.home) {
            if (viewModel.hasSelectedProducts()) {
                showDiscardChangesDialog()
                true
            } else {
                findNavController().popBackStack()
            }
        } else super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar)
        activity.supportActionBar?.setDisplayShowTitleEnabled(false)

        // Both callbacks are bound to the view lifecycle, so they are removed when the view is
        // destroyed; the one added later is consulted first.
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressListener)
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, errorBackPressListener)

        binding.content.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Ignores scrolls once the fragment is no longer added.
                if (!isAdded) return
                // Posting runs the title check later on the UI thread instead of inside the scroll
                // callback.
                binding.activityTitle.post(ObserveScrollForTitleVisibilityRunnable(this@SelectProductCategoryFragment, recyclerView))
            }
        })

        val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Category buttons (view type 1) take one of the two columns, everything else the full row
                return if (adapter.getItemViewType(position) == 1) 1 else 2
            }
        }
        binding.content.apply {
            // Two spans per row: two category buttons (span 1 each) share a row, and every other
            // item type spans both columns.
            layoutManager = GridLayoutManager(requireContext(), 2).apply {
                this.spanSizeLookup = spanSizeLookup
            }
            adapter = this@SelectProductCategoryFragment.adapter
            // The three lambdas give spacing per position, and only for category buttons. The
            // first and third use the span index for side padding, and the middle one returns a
            // fixed 16dp.
            addItemDecoration(
                GridDistanceItemDecoration(
                    { itemPosition ->
                        if (isCategoryButtonItem(itemPosition)) {
                            spanSizeLookup.getHorizontalPadding(itemPosition, leftPadding = true)
                        } else 0
                    },
                    { itemPosition ->
                        if (isCategoryButtonItem(itemPosition)) 16.getDp() else 0
                    },
                    { itemPosition ->
                        if (isCategoryButtonItem(itemPosition)) {
                            spanSizeLookup.getHorizontalPadding(itemPosition, leftPadding = false)
                        } else 0
                    }
                )
            )
        }

        // The click listener receives the fragment so it can reach the view model and views.
        binding.addProductButton.setOnClickListener(SelectProductCategoryAddClickListener(this))

        // Launched in the view's lifecycle scope, so it runs once per view creation and is
        // cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch { ClearCategory(viewModel)() }

        // The observer classes take the fragment and update its views from categories and
        // selectedProducts.
        viewModel.categories.observe(viewLifecycleOwner, SelectProductCategoryItemsObserver(this))
        viewModel.selectedProducts.observe(viewLifecycleOwner, SelectProductCategoryCountObserver(this))
    }

    /**
     * The range check keeps getItemViewType from receiving a position outside the adapter. View
     * type 1 is the category button, as in the span lookup.
     */
    private fun isCategoryButtonItem(itemPosition: Int): Boolean = itemPosition in 0 until adapter.itemCount
        && 1 == adapter.getItemViewType(itemPosition)

    private fun GridLayoutManager.SpanSizeLookup.getHorizontalPadding(itemPosition: Int, leftPadding: Boolean): Int {
        // Example: the left column (span index 0) gets 16dp outside and 8dp toward the middle, and
        // the right column (index 1) gets the reverse. The gap between the columns therefore
        // totals 16dp, the same as the outer margins.
        val positionInRow = getSpanIndex(itemPosition, 2)
        return when (positionInRow) {
            0 -> if (leftPadding) 16.getDp() else 8.getDp()
            1 -> if (leftPadding) 8.getDp() else 16.getDp()
            else -> 0
        }
    }

    /**
     * The save branch logs the save, submits the selection and, in the resource observer's success
     * callback, reloads the inventory and then pops. The discard branch logs the discard and pops
     * after clearing the selection.
     */
    private fun showDiscardChangesDialog() {
        SaveChangesDialog.show(
            this@SelectProductCategoryFragment,
            R.string.add_product_popup_dialog_title,
            R.string.add_product_popup_dialog_body,
            {
                analyticsService.onInventoryChangeSave()
                viewModel.addSelectedProductsToInventory().observe(viewLifecycleOwner,
                    SelectProductCategoryResourceObserver(this@SelectProductCategoryFragment) {
                        inventoryViewModel.loadInventory()
                        findNavController().popBackStack()
                    }
                )
            },
            {
                analyticsService.onInventoryChangeDiscard()
                // Remove selected products observer
                viewModel.selectedProducts.removeObservers(viewLifecycleOwner)
                // Clear products with selection
                viewModel.clearSelectedProducts()
                findNavController().popBackStack()
            }
        )
    }

    /**
     * Hides the main views and disables back handling and the add button. The retry handler's
     * false branch makes content and buttonContent visible again but does not show the toolbar.
     */
    fun hideUi() {
        onBackPressListener.isEnabled = false
        binding.addProductButton.isEnabled = false
        binding.toolbar.isGone = true
        binding.progress.isGone = true
        binding.buttonContent.isGone = true
        binding.content.isGone = true
    }
}
