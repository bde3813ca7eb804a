/*
 * Lets the user edit a shop's inventory: a RecyclerView adapter sends in-stock, price and removal
 * edits to a fragment-scoped EditInventoryViewModel, while a nav-graph-scoped InventoryViewModel
 * supplies the loaded inventory. Observers registered in onViewCreated react to the inventory, the
 * edited item list and the has-changes flag. showContent and showLoading switch the toolbar,
 * progress indicator, save button and back handlers between states. Leaving with unsaved edits,
 * through the toolbar home button or system back, opens SaveChangesDialog, and saving passes a
 * state flow to the view model and observes the result.
 */
package com.velvinor.partner.shop_inventory

import com.ocd.salesbee.R

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.lib_ui.utils.getDp
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.domain.dukaan.InventoryProductVariant
import com.velvinor.partner.navigation.ShopInventoryNavigation
import com.velvinor.partner.shop_inventory.adapter.EditInventoryItemsAdapter
import com.velvinor.partner.shop_inventory.databinding.FragmentEditInventoryBinding
import com.velvinor.partner.shop_inventory.dialog.SaveChangesDialog
import com.velvinor.partner.shop_inventory.ui.BackPressListener
import com.velvinor.partner.shop_inventory.ui.EditInventoryContentScroller
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@AndroidEntryPoint
class EditInventoryFragment : Hilt_EditInventoryFragment(R.layout.fragment_edit_inventory) {

    internal val binding by viewBinding(FragmentEditInventoryBinding::bind)
    /**
     * Scoped to the shop_inventory_navigation graph, so every screen in that graph shares this
     * instance, unlike editViewModel, which lives only as long as this fragment.
     */
    internal val inventoryViewModel: InventoryViewModel by navGraphViewModels(R.id.shop_inventory_navigation) { defaultViewModelProviderFactory }
    internal val editViewModel: EditInventoryViewModel by viewModels()
    /**
     * The lambdas run only when an item is interacted with, so requireContext and editViewModel
     * are not touched while the fragment is being constructed.
     */
    internal val adapter = EditInventoryItemsAdapter(
        onChangeInStockClicked = { variant, inStock -> editViewModel.setInStock(variant, inStock) },
        onPriceChange = { variant, price -> editViewModel.setPrice(variant, price) },
        onRemoveClicked = { variant :InventoryProductVariant->
            MaterialAlertDialogBuilder(requireContext(),R.style.MaterialAlertDialogStyle_Negative).apply {
                setTitle(R.string.remove_item_dialog_title)
                setMessage(R.string.remove_item_dialog_body)
                // Cancel is the positive button with no listener, so it only dismisses; the
                // destructive remove action is on the negative button to match the negative dialog
                // style.
                setPositiveButton(R.string.action_no, null)
                setNegativeButton(R.string.action_remove, RemoveVariantClickListener(this@EditInventoryFragment, variant))
            }.show()
        }
    )
    /**
     * Same dialog as the toolbar home path in onOptionsItemSelected. It only intercepts back while
     * showContent enables it, which happens when there are open changes.
     */
    internal val saveChangesBackPressListener = BackPressListener {
        SaveChangesDialog.show(
            this,
            R.string.add_product_popup_dialog_title,
            R.string.add_product_popup_dialog_body,
            onSaveClicked = {
                analyticsService.onInventoryChangeSave()
                saveChanges { findNavController().popBackStack() }
            },
            onDiscardClicked = {
                analyticsService.onInventoryChangeDiscard()
                findNavController().popBackStack()
            }
        )
    }
    /**
     * Has no action of its own here; only its enabled flag is toggled, and showContent and
     * showLoading both turn it off.
     */
    internal val errorBackPressListener = BackPressListener()

    @Inject
    lateinit var navigation: ShopInventoryNavigation

    @Inject
    lateinit var analyticsService: AnalyticsService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment never receives the home item in onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            if (editViewModel.hasOpenChanges()) {
                SaveChangesDialog.show(
                    this,
                    R.string.add_product_popup_dialog_title,
                    R.string.add_product_popup_dialog_body,
                    onSaveClicked = {
                        analyticsService.onInventoryChangeSave()
                        saveChanges { findNavController().popBackStack() }
                    },
                    onDiscardClicked = {
                        analyticsService.onInventoryChangeDiscard()
                        findNavController().popBackStack()
                    }
                )
                // Consumes the click and leaves navigation to whichever dialog button is chosen.
                true
            } else {
                // Returns whether popBackStack found an entry to pop, which reports the item as
                // handled or not.
                findNavController().popBackStack()
            }
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
        // The dispatcher tries the most recently added enabled callback first, so
        // errorBackPressListener wins over this one when both are enabled. Both are removed when
        // the view's lifecycle is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, saveChangesBackPressListener)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, errorBackPressListener)
        binding.content.layoutManager = LinearLayoutManager(requireContext())
        binding.content.adapter = adapter
        binding.saveButton.setOnClickListener(SaveButtonClickListener(this))

        inventoryViewModel.inventory.observe(viewLifecycleOwner, LoadInventoryResultObserver(this))
        editViewModel.editInventory.observe(viewLifecycleOwner, InventoryItemsObserver(this))
        editViewModel.hasChanges.observe(viewLifecycleOwner, SaveEnabledObserver(this))
    }

    /** Leaves the screen after an error that can't be recovered here. */
    internal fun onActionButtonFatalError() {
        findNavController().popBackStack()
    }

    /**
     * Passes the activity and the main nav controller to navigation.signOut.
     */
    internal fun onActionButtonSingIn() {
        navigation.signOut(requireActivity(), findMainNavController())
    }

    internal fun saveChanges(onSuccess: () -> Unit) {
        // Starts in Loading so the observer sees a pending state before the view model emits a
        // result.
        val resultState = MutableStateFlow<Resource<Unit>>(Loading())
        editViewModel.saveChanges(resultState)
        // Each call attaches a new observer, bound to viewLifecycleOwner, so it stops when the
        // view is destroyed.
        resultState.asLiveData(editViewModel.viewModelScope.coroutineContext)
            .observe(viewLifecycleOwner, EditInventorySaveResultObserver(this, onSuccess))
    }

    internal fun showContent() {
        errorBackPressListener.isEnabled = false
        binding.toolbar.isVisible = true
        binding.buttonContent.isVisible = true
        binding.progressSave.isVisible = false
        // Both values follow hasOpenChanges, so with no edits the button stays disabled and back
        // falls through to default handling.
        binding.saveButton.isEnabled = editViewModel.hasOpenChanges()
        saveChangesBackPressListener.isEnabled = editViewModel.hasOpenChanges()
    }

    internal fun showLoading() {
        errorBackPressListener.isEnabled = false
        binding.progressSave.isVisible = true
        binding.saveButton.isEnabled = false
        // Keeps a back press during saving from reopening the save dialog; with both listeners
        // off, back uses default handling.
        saveChangesBackPressListener.isEnabled = false
    }

    internal fun startScroll(position: Int, layoutManager: LinearLayoutManager) {
        val smoothScroller = EditInventoryContentScroller(requireContext()).apply {
            // Converts -120 dp to pixels with getDp and passes it to the scroller as its target
            // offset.
            targetOffset = (-120).getDp()
        }
        smoothScroller.targetPosition = position
        layoutManager.startSmoothScroll(smoothScroller)
    }

    /**
     * A function object, so it can be passed as the onSuccess callback to saveChanges; invoking it
     * navigates to the edit-success screen.
     */
    internal class NavigateToSuccess(
        private val fragment: EditInventoryFragment,
    ) : () -> Unit {
        override fun invoke() {
            fragment.navigation.navigateToSuccessEditInventory(fragment.findNavController())
        }
    }
}
