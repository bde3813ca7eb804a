/*
 * Shows the shop inventory as a two-column grid made of four adapters chained in one
 * ConcatAdapter: a single stock-your-shop entry, then pending, in-stock and out-of-stock products,
 * each fed by a LiveData of ManageInventoryViewModel. Row view types set both column width and
 * spacing, so the span lookup and the item decoration both read the combined adapter. Add and edit
 * taps log to Firebase and MoEngage before navigating.
 */
package com.velvinor.partner.shop_inventory

import com.ocd.salesbee.R

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.ktx.logEvent
import com.moengage.core.Properties
import com.velvinor.lib_ui.recycler_view.GridDistanceItemDecoration
import com.velvinor.lib_ui.utils.dp
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.navigation.ShopInventoryNavigation
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.shop_inventory.adapter.ManageInventoryItemsAdapter
import com.velvinor.partner.shop_inventory.databinding.FragmentManageInventoryBinding
import com.velvinor.partner.shop_inventory.model.ManageInventoryStockYourShopItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ManageInventoryFragment : Hilt_ManageInventoryFragment(R.layout.fragment_manage_inventory) {
    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var navigation: ShopInventoryNavigation

    val binding by viewBinding(FragmentManageInventoryBinding::bind)

    /**
     * Scoped to the shop-inventory navigation graph, so fragments in that graph share one
     * instance.
     */
    val inventoryViewModel: InventoryViewModel by navGraphViewModels(R.id.shop_inventory_navigation) {
        defaultViewModelProviderFactory
    }
    val viewModel: ManageInventoryViewModel by viewModels()


    /**
     * Holds one item, set at construction, so the combined list opens with that entry.
     */
    private val stockYourShopAdapter = ManageInventoryItemsAdapter().apply {
        updateItems(listOf(ManageInventoryStockYourShopItem))
    }

    /**
     * The three product adapters have identical tap handlers, so a tap logs the same analytics
     * whichever section the row is in.
     */
    private val pendingItemsAdapter = ManageInventoryItemsAdapter(
        onAddProductClicked = { navigateToSelectProductCategory("placeholder") },
        onEditProductClicked = { navigateToEditInventory("list_item", it) },
    )

    private val inStockItemsAdapter = ManageInventoryItemsAdapter(
        onAddProductClicked = { navigateToSelectProductCategory("placeholder") },
        onEditProductClicked = { navigateToEditInventory("list_item", it) },
    )

    private val outOfStockItemsAdapter = ManageInventoryItemsAdapter(
        onAddProductClicked = { navigateToSelectProductCategory("placeholder") },
        onEditProductClicked = { navigateToEditInventory("list_item", it) },
    )

    // View types are shared across the concatenated adapters
    val adapter = ConcatAdapter(
        ConcatAdapter.Config.Builder().setIsolateViewTypes(false)
            .setStableIdMode(ConcatAdapter.Config.StableIdMode.NO_STABLE_IDS)
            .build(),
        stockYourShopAdapter,
        pendingItemsAdapter,
        inStockItemsAdapter,
        outOfStockItemsAdapter
    )

    /**
     * Gives a product cell 16dp on its outer edge and 8dp on its inner edge, so two cells side by
     * side end up 16dp apart: a left-column cell (span index 0) gets 16dp at the start and 8dp at
     * the end.
     */
    private fun getHorizontalPadding(
        lookup: GridLayoutManager.SpanSizeLookup,
        position: Int,
        start: Boolean
    ): Int {
        // The span count 2 here must match the one given to GridLayoutManager, or the computed
        // column is wrong.
        return when (lookup.getSpanIndex(position, 2)) {
            0 -> if (start) 16.dp else 8.dp
            1 -> if (start) 8.dp else 16.dp
            else -> 0
        }
    }

    // Product view types occupy a single column of the two-column grid
    private fun isProductItem(position: Int): Boolean {
        // Positions outside the combined adapter's range count as non-product and get no spacing,
        // instead of reaching getItemViewType.
        return when {
            position in 0 until adapter.itemCount -> when (adapter.getItemViewType(position)) {
                // Must list the same view types as getSpanSize in onViewCreated, or spacing and
                // column width disagree.
                1, 2, 3, 5 -> true
                else -> false
            }
            else -> false
        }
    }

    /**
     * Logs PD_Edit_Inventory with the given source to both Firebase and MoEngage, then navigates
     * to the edit screen for the variant.
     */
    fun navigateToEditInventory(source: String, variantId: String) {
        analyticsService.firebaseAnalytics.logEvent("PD_Edit_Inventory") {
            param("source", source)
        }
        analyticsService.moEngageAnalytics.moEHelper.trackEvent(
            "PD_Edit_Inventory",
            Properties().addAttribute("source", source)
        )
        navigation.navigateToEditInventory(findNavController(), variantId)
    }

    fun navigateToSelectProductCategory(source: String) {
        analyticsService.firebaseAnalytics.logEvent("PD_Add_Inventory") {
            param("source", source)
        }
        analyticsService.moEngageAnalytics.moEHelper.trackEvent(
            "PD_Add_Inventory",
            Properties().addAttribute("source", source)
        )
        navigation.navigateToSelectProductCategory(findNavController())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets onOptionsItemSelected receive the toolbar's home press.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Home pops the main navigation controller, not the fragment's own controller used for
            // forward navigation.
            android.R.id.home -> {
                findMainNavController().popBackStack()
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).apply {
            // Makes this fragment's toolbar the activity's action bar, which routes its home
            // button to onOptionsItemSelected, and hides the built-in title.
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }

        binding.content.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!isAdded) return

                // Posted rather than run inline, so the title visibility update runs after the
                // current scroll callback finishes.
                binding.activityTitle.post(
                    UpdateActivityTitleVisibilityRunnable(
                        this@ManageInventoryFragment,
                        recyclerView
                    )
                )
            }
        })

        val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Product view types 1, 2, 3 and 5 take one of two columns, so products sit two
                // per row, while every other type spans the full width.
                return when (adapter.getItemViewType(position)) {
                    1, 2, 3, 5 -> 1
                    else -> 2
                }
            }
        }

        binding.content.apply {
            layoutManager = GridLayoutManager(requireContext(), 2).apply {
                this.spanSizeLookup = spanSizeLookup
            }
            adapter = this@ManageInventoryFragment.adapter
            // Only product cells get spacing: 16dp above, and horizontal gaps from
            // getHorizontalPadding, while full-width rows get none.
            addItemDecoration(
                GridDistanceItemDecoration(
                    leftDistance = {
                        when (isProductItem(it)) {
                            true -> getHorizontalPadding(spanSizeLookup, it, true)
                            else -> 0
                        }
                    },
                    topDistance = { if (isProductItem(it)) 16.dp else 0 },
                    rightDistance = {
                        when (isProductItem(it)) {
                            true -> getHorizontalPadding(spanSizeLookup, it, false)
                            else -> 0
                        }
                    },
                )
            )
        }

        // Each product LiveData replaces one section's items, and the observers follow the view
        // lifecycle, so they stop when the view is destroyed.
        viewModel.pendingProducts.observe(viewLifecycleOwner) { items ->
            pendingItemsAdapter.updateItems(items)
        }

        viewModel.inStockProducts.observe(viewLifecycleOwner) { items ->
            inStockItemsAdapter.updateItems(items)
        }

        viewModel.outOfStockProducts.observe(viewLifecycleOwner) { items ->
            outOfStockItemsAdapter.updateItems(items)
        }

        inventoryViewModel.inventory.observe(viewLifecycleOwner, InventoryResourceObserver(this))

        // Button taps report the source as button, which separates them from list_item taps in
        // analytics.
        binding.addProductButton.setOnClickListener {
            navigateToSelectProductCategory("button")
        }
        binding.editInventoryButton.setOnClickListener {
            navigateToEditInventory("button", variantId = "")
        }
    }
}
