/*
 * Reacts to each new product list by diffing it into the adapter, scheduling scroll restoration,
 * and rebuilding the search popup and the search field's listeners. The old items are diffed
 * before the adapter's shared list is overwritten, and the updates are then dispatched so
 * RecyclerView applies only the changes. The two text watchers are kept in fields so that each
 * emission removes the previous instances before adding new ones. This leaves one watcher of each
 * kind on the search field.
 */
package com.velvinor.partner.feature_flash_sale

import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import com.velvinor.lib_ui.recycler_view.SimpleDiffCallback
import com.velvinor.partner.feature_flash_sale.model.FlashSaleItem
import com.velvinor.partner.feature_flash_sale.ui.FlashSaleSearchPopUpWindow
import com.velvinor.partner.feature_flash_sale.ui.DropDownWidthUpdater

internal class FlashSaleFragmentProductsObserver(
    private val fragment: FlashSaleFragment,
    private val activity: AppCompatActivity,
) : Observer<List<FlashSaleItem>> {
    private var searchTextWatcher: TextWatcher? = null
    private var clearIconWatcher: TextWatcher? = null

    override fun onChanged(products: List<FlashSaleItem>) {
        fragment.binding.productList.stopNestedScroll()
        val flashSaleItemAdapter = fragment.flashSaleItemAdapter
        // Diff against the old items before replacing them in place
        val result = DiffUtil.calculateDiff(
            SimpleDiffCallback.Default(flashSaleItemAdapter.itemList, products)
        )
        // calculateDiff has already read the old contents, so the list instance the adapter holds
        // can be refilled in place before dispatching.
        flashSaleItemAdapter.itemList.clear()
        flashSaleItemAdapter.itemList.addAll(products)
        result.dispatchUpdatesTo(AdapterListUpdateCallback(flashSaleItemAdapter))
        // Posted so that scroll restoration runs on the list's message queue after this update.
        fragment.binding.productList.post(FlashSaleFragmentListReadyRunnable(fragment, activity))
        // A new popup is created on every emission and replaces the fragment's previous one.
        fragment.searchPopupWindow = FlashSaleSearchPopUpWindow(fragment.requireContext())
        fragment.searchPopupWindow.anchorView = fragment.binding.flashSaleSearch
        fragment.binding.flashSaleSearch?.let { searchInput ->
            fragment.searchPopupWindow.listPopup.anchorView = searchInput
            // Posted so DropDownWidthUpdater runs after the current pass, once the search input
            // has a chance to be laid out.
            searchInput.post(DropDownWidthUpdater(fragment.searchPopupWindow, searchInput))
        }
        fragment.searchPopupWindow.onItemClicked =
            ProductSearchResultHandler(fragment)
        searchTextWatcher?.let { fragment.binding.flashSaleSearch.removeTextChangedListener(it) }
        searchTextWatcher = SearchTextChangedWatcher(fragment)
        fragment.binding.flashSaleSearch.addTextChangedListener(
            searchTextWatcher
        )
        // Key and editor-action listeners are set through setters, so each emission replaces the
        // earlier listener without an explicit removal.
        fragment.binding.flashSaleSearch.setOnKeyListener(FlashSaleFragmentSearchKeyListener(fragment))
        clearIconWatcher?.let { fragment.binding.flashSaleSearch.removeTextChangedListener(it) }
        clearIconWatcher = ClearSearchIconWatcher(fragment)
        fragment.binding.flashSaleSearch.addTextChangedListener(
            clearIconWatcher
        )
        fragment.binding.flashSaleSearch.setOnEditorActionListener(FlashSaleFragmentSearchEditorActionListener(fragment))
        fragment.binding.clearSearchIcon.isClickable = false
        fragment.binding.clearSearchIcon.setOnClickListener(FlashSaleFragmentClearSearchClickListener(fragment))
    }
}
