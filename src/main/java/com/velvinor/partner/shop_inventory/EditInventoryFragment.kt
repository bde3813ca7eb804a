package com.velvinor.partner.shop_inventory

import com.ocd.salesbee.R

import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.domain.ErrorCause
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.ResultState
import com.velvinor.partner.domain.dukaan.Inventory
import com.velvinor.partner.domain.dukaan.InventoryProductVariant
import com.velvinor.partner.error.ErrorLayout
import com.velvinor.partner.navigation.ShopInventoryNavigation
import com.velvinor.partner.shop_inventory.adapter.EditInventoryItemsAdapter
import com.velvinor.partner.shop_inventory.databinding.FragmentEditInventoryBinding
import com.velvinor.partner.shop_inventory.dialog.SaveChangesDialog
import com.velvinor.partner.shop_inventory.ui.BackPressListener
import com.velvinor.partner.shop_inventory.ui.EditInventoryContentScroller
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EditInventoryFragment : Hilt_EditInventoryFragment(R.layout.fragment_edit_inventory) {

    internal val binding by viewBinding(FragmentEditInventoryBinding::bind)
    /**
     * Scoped to the shop_inventory_navigation graph, so this instance and its loaded inventory are
     * shared with the other screens of that graph. editViewModel below belongs to this fragment
     * only.
     */
    internal val inventoryViewModel: InventoryViewModel by navGraphViewModels(R.id.shop_inventory_navigation) { defaultViewModelProviderFactory }
    internal val editViewModel: EditInventoryViewModel by viewModels()
    /**
     * The lambdas read editViewModel only when invoked, so creating the adapter during property
     * initialisation is fine.
     */
    internal val adapter = EditInventoryItemsAdapter(
        setInStock = { variant, inStock -> editViewModel.setInStock(variant, inStock) },
        setPrice = { variant, price -> editViewModel.setPrice(variant, price) },
        deleteItem = { variant :InventoryProductVariant->
            MaterialAlertDialogBuilder(requireContext(),R.style.MaterialAlertDialogStyle_Negative).apply {
                setTitle(R.string.remove_item_dialog_title)
                setMessage(R.string.remove_item_dialog_body)
                // "No" is the positive button and only dismisses the dialog. The item is deleted
                // only from the negative "Remove" button.
                setPositiveButton(R.string.action_no, null)
                setNegativeButton(R.string.action_remove, RemoveItemClickListener(this@EditInventoryFragment, variant))
            }.show()
        }
    )
    /**
     * Enabled only while there are open changes, as set in showContent and HasChangesObserver.
     * Otherwise back presses fall through to default navigation.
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
    internal val errorBackPressListener = BackPressListener()

    @Inject
    lateinit var navigation: ShopInventoryNavigation

    @Inject
    lateinit var analyticsService: AnalyticsService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment never receives onOptionsItemSelected for the toolbar's home
        // button.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button mirrors the back-press dialog, because the back callback does not
        // intercept toolbar navigation.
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
                // Consumes the event so the activity does not also navigate up.
                true
            } else {
                // Returns the pop result, so false lets the activity handle up when nothing could
                // be popped.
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
        // Both callbacks are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed. The dispatcher tries the most recently added enabled callback first, so
        // errorBackPressListener, added second, takes precedence whenever it is enabled.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, saveChangesBackPressListener)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, errorBackPressListener)
        binding.content.layoutManager = LinearLayoutManager(requireContext())
        binding.content.adapter = adapter
        binding.saveButton.setOnClickListener(SaveClickListener(this))

        inventoryViewModel.inventory.observe(viewLifecycleOwner, InventoryObserver(this))
        editViewModel.editInventory.observe(viewLifecycleOwner, EditInventoryObserver(this))
        editViewModel.hasChanges.observe(viewLifecycleOwner, HasChangesObserver(this))
    }

    internal fun saveChanges(onSuccess: () -> Unit) {
        // Each save gets a fresh flow that starts in Loading, so the observer shows progress at
        // once. The save runs in viewModelScope and outlives the view. Only the observation is
        // bound to viewLifecycleOwner.
        val resultState = MutableStateFlow<ResultState<Unit>>(Loading())
        editViewModel.viewModelScope.launch { editViewModel.saveChanges(resultState) }
        resultState.asLiveData(editViewModel.viewModelScope.coroutineContext)
            .observe(viewLifecycleOwner, SaveResultObserver(this, onSuccess))
    }

    internal fun showContent() {
        errorBackPressListener.isEnabled = false
        binding.toolbar.isVisible = true
        binding.progressSave.isVisible = false
        // Save and the unsaved-changes dialog are active only when the edit model reports open
        // changes.
        binding.saveButton.isEnabled = editViewModel.hasOpenChanges()
        saveChangesBackPressListener.isEnabled = editViewModel.hasOpenChanges()
    }

    internal fun showLoading() {
        errorBackPressListener.isEnabled = false
        binding.progressSave.isVisible = true
        binding.saveButton.isEnabled = false
        // While saving or loading, neither back callback intercepts, so back follows default
        // navigation.
        saveChangesBackPressListener.isEnabled = false
    }

    internal fun startScroll(position: Int, layoutManager: LinearLayoutManager) {
        val smoothScroller = EditInventoryContentScroller(requireContext()).apply {
            // Offset of -120 dp, converted with getDp, is handed to the scroller along with the
            // target position.
            targetOffset = getDp(-120)
        }
        smoothScroller.targetPosition = position
        layoutManager.startSmoothScroll(smoothScroller)
    }

    private class SaveResultObserver(
        private val fragment: EditInventoryFragment,
        private val onRetrySuccess: () -> Unit
    ) : Observer<ResultState<Unit>> {
        override fun onChanged(t: ResultState<Unit>?) {
            // Each save creates its own observer, so a retry adds another flow and observer for
            // the new attempt.
            if (t != null) {
                when (t) {
                    is Loading -> {
                        fragment.showLoading()
                    }
                    is ResultState.Error -> when (t.cause) {
                        ErrorCause.NO_INTERNET -> fragment.binding.errorStub.showError(
                            totalErrors = t.errorCount,
                            retryButtonTitle = R.string.retry,
                            retryButtonAction = SaveErrorRetry(fragment, onRetrySuccess),
                            actionButtonTitle = R.string.action_cancel,
                            actionButtonAction = SaveErrorLayoutBooleanAction(SaveErrorPopBackResult(fragment)),
                            backPressAction = SaveErrorBooleanAction(SaveErrorPopBackResult(fragment)),
                        )
                        // The relogin title is shown, but cancel and back both sign out.
                        // isDismissible = false keeps this error on screen until one of them is
                        // chosen.
                        ErrorCause.SIGNED_OUT -> fragment.binding.errorStub.showError(
                            totalErrors = t.errorCount,
                            retryButtonTitle = R.string.action_relogin,
                            actionButtonAction = SaveErrorLayoutUnitAction(SaveErrorSignOut(fragment)),
                            backPressAction = SaveErrorUnitAction(SaveErrorSignOut(fragment)),
                            actionButtonTitle = R.string.action_cancel,
                            isDismissible = false
                        )
                        // Back press dismisses to the editable content, and the pluralised message
                        // uses errorCount.
                        ErrorCause.BLOCKED,
                        ErrorCause.BACKEND_ERROR -> fragment.binding.errorStub.showError(
                            totalErrors = t.errorCount,
                            retryButtonTitle = R.string.retry_again_later,
                            backPressAction = SaveErrorUnitAction(fragment::showContent),
                            message = R.plurals.shop_inventory_error_updating_backend
                        )
                        // errorCount is passed positionally as the first argument here.
                        ErrorCause.GENERAL_ERROR, ErrorCause.SIGNED_OUT_FIREBASE -> {
                            fragment.binding.errorStub.showError(
                                t.errorCount,
                                retryButtonTitle = R.string.retry_again_later,
                                backPressAction = SaveErrorUnitAction(fragment::showContent),
                                message = R.plurals.shop_inventory_error_saving_inventory
                            )
                        }
                        ErrorCause.ITEM_OUT_OF_STOCK -> {
                            fragment.binding.errorStub.showError(
                                totalErrors = t.errorCount,
                                retryButtonTitle = R.string.retry_again_later,
                                backPressAction = SaveErrorUnitAction(fragment::showContent),
                                message = R.plurals.add_product_variant_error_already_in_inventory
                            )
                        }
                    }
                    is ResultState.Success -> (t.data as? ScrollToPosition)?.let { scrollTo ->
                        fragment.binding.errorStub.dismiss(scrollTo.errorCount,false)

                        // Scrolling is skipped if the list uses a different layout manager.
                        val layoutManager = fragment.binding.content.layoutManager as? LinearLayoutManager
                        if (layoutManager != null) {
                            fragment.startScroll(scrollTo.scrollToPosition, layoutManager)
                        }
                    } ?: onRetrySuccess()
                }
            }
        }
    }

    private class InventoryObserver(private val fragment: EditInventoryFragment) : Observer<ResultState<Inventory>> {
        override fun onChanged(t: ResultState<Inventory>?) {
            if (t != null) {
                // Runs on every finished emission, error included, and on the latest value
                // LiveData replays to each new view's observer. The edit list is therefore
                // reseeded from the shared model each time.
                if (!t.isLoading) {
                    fragment.editViewModel.setProductVariants(fragment.inventoryViewModel.variants)
                }

                when (t) {
                    is ResultState.Error -> when (t.cause) {
                        // Retry reloads through the shared model, and its next emission lands back
                        // in this observer.
                        ErrorCause.NO_INTERNET -> fragment.binding.errorStub.showNoInternet(
                            errorButtonTitle = R.string.retry,
                            errorButtonAction = LoadErrorRetry(fragment),
                            backButtonTitle = R.string.error_layout_action_back,
                            backAction = LoadErrorPopBack(fragment)
                        )
                        // Both relogin and back sign out. There is no path back into this screen
                        // while signed out.
                        ErrorCause.SIGNED_OUT -> fragment.binding.errorStub.showSessionExpired(
                            relogin = R.string.action_relogin,
                            onRelogin = LoadErrorLayoutUnitAction(LoadErrorSignOut(fragment)),
                            backButtonTitle = R.string.error_layout_action_back,
                            backAction = LoadErrorUnitAction(LoadErrorSignOut(fragment))
                        )
                        // Both buttons pop back. These load errors offer no retry.
                        ErrorCause.BLOCKED,
                        ErrorCause.BACKEND_ERROR -> {
                            fragment.binding.errorStub.showError(
                                error = R.string.error_fetching_backend,
                                errorButtonTitle = R.string.retry_again_later,
                                errorButtonAction = LoadErrorLayoutBooleanAction(LoadErrorPopBackResult(fragment)),
                                backButtonTitle = R.string.error_layout_action_back,
                                backAction = LoadErrorBooleanAction(LoadErrorPopBackResult(fragment))
                            )
                        }
                        else -> fragment.binding.errorStub.showError(
                            error = R.string.error_general_error,
                            errorButtonTitle = R.string.retry_again_later,
                            errorButtonAction = LoadErrorLayoutBooleanAction(LoadErrorPopBackResult(fragment)),
                            backButtonTitle = R.string.error_layout_action_back,
                            backAction = LoadErrorBooleanAction(LoadErrorPopBackResult(fragment))
                        )
                    }
                    is Loading -> {
                        fragment.showLoading()
                    }
                    is ResultState.Success -> {
                        fragment.showContent()
                    }
                }
            }
        }
    }

    private class EditInventoryObserver(private val fragment: EditInventoryFragment) :
        Observer<List<InventoryProductVariant>> {
        override fun onChanged(variants: List<InventoryProductVariant>?) {
            // A null list is shown as empty.
            fragment.adapter.submitList(variants ?: emptyList())
        }
    }

    private class HasChangesObserver(private val fragment: EditInventoryFragment) :
        Observer<Unit> {
        /**
         * The Unit value is only a signal. State is re-read from hasOpenChanges() each time.
         */
        override fun onChanged(t: Unit?) {
            fragment.binding.saveButton.isEnabled = fragment.editViewModel.hasOpenChanges()
            fragment.saveChangesBackPressListener.isEnabled = fragment.editViewModel.hasOpenChanges()
        }
    }

    private class SaveClickListener(private val fragment: EditInventoryFragment) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            // A direct save opens the success screen. Saving from the back or up dialog pops
            // instead.
            fragment.saveChanges(NavigateToSuccess(fragment))
        }
    }


    private class RemoveItemClickListener(
        private val fragment: EditInventoryFragment,
        private val variant:  InventoryProductVariant
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            fragment.editViewModel.deleteItem(variant)
        }
    }

    private class LoadErrorRetry(private val fragment: EditInventoryFragment) :
        (ErrorLayout) -> Unit {
        override fun invoke(p1: ErrorLayout) {
            // Reload goes through the nav-graph-scoped model, so other screens of the graph see
            // the refreshed inventory too.
            fragment.inventoryViewModel.loadInventory()
        }

    }

    private class LoadErrorPopBack(private val fragment: EditInventoryFragment) : () -> Unit {
        override fun invoke() {
            fragment.findNavController().popBackStack()
        }
    }

    private class LoadErrorUnitAction(private val doAction: () -> Unit) : () -> Unit {
        override fun invoke() {
            doAction()
        }
    }

    /**
     * These wrappers adapt actions to the error layout's callback types. They ignore the
     * ErrorLayout argument and drop any Boolean result.
     */
    private class LoadErrorBooleanAction(private val doAction: () -> Boolean) : () -> Unit {
        override fun invoke() {
            doAction()
        }
    }

    private class LoadErrorLayoutUnitAction(private val doAction: () -> Unit) : (ErrorLayout) -> Unit {
        override fun invoke(p1: ErrorLayout) {
            doAction()
        }
    }

    private class LoadErrorLayoutBooleanAction(private val doAction: () -> Boolean) : (ErrorLayout) -> Unit {
        override fun invoke(p1: (ErrorLayout)) {
            doAction()
        }
    }

    private class SaveErrorBooleanAction(private val doAction: () -> Boolean) : () -> Unit {
        override fun invoke() {
            doAction()
        }
    }

    private class SaveErrorUnitAction(private val doAction: () -> Unit) : () -> Unit {
        override fun invoke() {
            doAction()
        }
    }

    private class SaveErrorLayoutUnitAction(private val doAction: () -> Unit) : (ErrorLayout) -> Unit {
        override fun invoke(p1: ErrorLayout) {
            doAction()
        }
    }

    private class SaveErrorLayoutBooleanAction(private val doAction: () -> Boolean) : (ErrorLayout) -> Unit {
        override fun invoke(p1: (ErrorLayout)) {
            doAction()
        }
    }

    private class LoadErrorPopBackResult(private val fragment: EditInventoryFragment) : () -> Boolean {
        override fun invoke(): Boolean {
            // Returns false when nothing could be popped, but the wrappers discard that result.
            return fragment.findNavController().popBackStack()
        }
    }

    private class SaveErrorPopBackResult(private val fragment: EditInventoryFragment) : () -> Boolean {
        override fun invoke(): Boolean {
            return fragment.findNavController().popBackStack()
        }
    }

    private class LoadErrorSignOut(private val fragment: EditInventoryFragment) : () -> Unit {
        override fun invoke() {
            // Uses the main nav controller, not this graph's controller, so sign-out navigation
            // leaves the inventory graph.
            fragment.navigation.signOut(fragment.requireActivity(), fragment.findMainNavController())
        }
    }

    private class SaveErrorSignOut(private val fragment: EditInventoryFragment) : () -> Unit {
        override fun invoke() {
            fragment.navigation.signOut(fragment.requireActivity(), fragment.findMainNavController())
        }
    }

    private class NavigateToSuccess(
        private val fragment: EditInventoryFragment,
    ) : () -> Unit {
        override fun invoke() {
            fragment.navigation.navigateToSuccessEditInventory(fragment.findNavController())
        }
    }

    // Retries the save when true, otherwise returns to the editable content.
    private class SaveErrorRetry(
        private val fragment: EditInventoryFragment,
        private val onRetrySuccess: () -> Unit
    ) : (Boolean) -> Unit {
        override fun invoke(animate: Boolean) {
            if (animate) {
                fragment.saveChanges(onRetrySuccess)
            } else {
                fragment.showContent()
            }
        }
    }
}
