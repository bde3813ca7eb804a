/*
 * A bottom sheet that lets the user tick product variants and enter a price for each. It reads the
 * product id from its arguments and shares the parent fragment's ProductListViewModel. Rows are
 * shown through a nested adapter whose rows write price and selection edits straight into mutable
 * Variant objects. Button clicks and view model updates go to separate listener and observer
 * classes that are each given the sheet. A one-time tooltip points at the first row's price field,
 * and dismissing the sheet posts a fragment result to the parent manager.
 */
package com.velvinor.partner.shop_inventory

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.hideKeyboard
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.currency.Currency
import com.velvinor.partner.currency.CurrencyInputFilter
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.dukaan.DukaanProductVariant
import com.velvinor.partner.navigation.ShopInventoryNavigation
import com.velvinor.partner.shop_inventory.databinding.BottomSheetSelectProductVariantsBinding
import com.velvinor.partner.shop_inventory.databinding.ProductListVariantSelectionItemBinding
import com.velvinor.partner.shop_inventory.databinding.SelectProductVariantsAlreadyInInventoryLayoutBinding
import com.velvinor.partner.shop_inventory.ui.BackPressListener
import com.velvinor.partner.tooltip_ui.TooltipBox
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.Locale

@AndroidEntryPoint
class SelectVariantsBottomSheet : Hilt_SelectVariantsBottomSheet() {

    /**
     * Set in onViewCreated, so reading it earlier (for example from ErrorReloadListener) throws
     * UninitializedPropertyAccessException.
     */
    lateinit var productId: String

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var appSettings: AppSettings

    @Inject
    lateinit var navigation: ShopInventoryNavigation

    internal val binding by viewBinding(BottomSheetSelectProductVariantsBinding::bind)
    /**
     * Scoped to the parent fragment's store, so the parent and this sheet share state and the data
     * outlives the sheet; without a parent fragment the cast fails.
     */
    val viewModel: ProductListViewModel by viewModels({ parentFragment as ViewModelStoreOwner })
    internal val errorBackPressListener: BackPressListener = BackPressListener()
    /**
     * Non-null only while a tooltip exists; it is cleared once a dismissal reports true.
     */
    private var priceInputTooltip: TooltipBox? = null
    internal var alreadyInInvenotoryScreenBinding: SelectProductVariantsAlreadyInInventoryLayoutBinding? = null
    /**
     * The focus flag is inverted, so the tooltip hides while a price field has focus and returns
     * when focus leaves.
     */
    internal val adapter = Adapter {
        priceInputTooltip?.isVisible = !it
    }

    init {
        setStyle(
            STYLE_NO_FRAME,
            R.style.BottomSheetTheme_FixedCorners_WithInput
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Expands fully when shown and sets skipCollapsed so hiding skips the peek state; the
        // grandparent requestLayout re-lays out the window after the state change.
        dialog.setOnShowListener { dialogInterface ->
            dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let { bottomSheet ->
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
                bottomSheet.parent.parent.requestLayout()
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.bottom_sheet_select_product_variants,
            container,
            false
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Guards against touching parentFragmentManager once the fragment is removed, because that
        // would throw IllegalStateException.
        if (isAdded) {
            parentFragmentManager.setFragmentResult(
                REQUEST_ON_DISMISS,
                bundleOf(KEY_DISMISSED to true)
            )
            // Makes sure the fragment is removed even after its state has been saved.
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The sheet needs an ARG_PRODUCT_ID string argument and throws on open without one.
        productId = requireArguments().getString(ARG_PRODUCT_ID)
            ?: throw IllegalStateException("No product id set.")

        binding.variantsList.adapter = adapter
        binding.closeButton.setOnClickListener(SelectVariantsBottomSheetCloseClickListener(this))
        binding.clearAllButton.setOnClickListener(SelectVariantsBottomSheetClearClickListener(this))
        binding.saveButton.setOnClickListener(SelectVariantsBottomSheetSaveClickListener(this))
        // The block suspends until the sheet is resumed, and the tooltip is built only when the
        // stored flag is false or null (not true).
        lifecycleScope.launchWhenResumed {
            if (appSettings.isInventoryPriceInputTooltipShown().first() != true) {
                dialog?.window?.let { window ->
                    priceInputTooltip = TooltipBox.Builder(
                        viewLifecycleOwner,
                        requireActivity(),
                        window
                    ).apply {
                        val decorView = window.decorView as ViewGroup
                        // The anchor is looked up again on each call and is null while row 0 is
                        // not laid out, for example when the list is empty.
                        setAnchorFinder(decorView) {
                            binding.variantsList
                                .findViewHolderForAdapterPosition(0)
                                ?.itemView
                                ?.findViewById<View>(R.id.price_input)
                        }
                        setMessage(R.string.package_price_set_popup_text)
                        setSide(TooltipBox.Side.TOP)
                        // Only a true result saves the flag, so any other dismissal lets the
                        // tooltip appear on the next open.
                        onTooltipDismissed { hit ->
                            if (hit) {
                                lifecycleScope.launch {
                                    appSettings.setInventoryPriceInputTooltipShown(true)
                                    priceInputTooltip = null
                                }
                            }
                        }
                    }.show()
                }
            }
        }
        // Observing with the view lifecycle stops updates once the view is destroyed, even if the
        // fragment remains.
        viewModel.selectProductVariants.observe(viewLifecycleOwner, SelectVariantsBottomSheetObserver(this))
    }

    /**
     * Does nothing when a fragment with the same tag has already been added.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // A null tag always shows the sheet; with a tag, a second show on the same manager is
        // ignored, which prevents duplicate sheets on repeated taps.
        if (tag == null || manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag)
        }
    }

    /**
     * Does nothing when a fragment with the same tag has already been added.
     */
    override fun showNow(manager: FragmentManager, tag: String?) {
        if (tag == null || manager.findFragmentByTag(tag) == null) {
            super.showNow(manager, tag)
        }
    }

    /**
     * Mutable so that rows write edits back here, and whoever holds items sees the current price
     * and selection without extra callbacks.
     */
    data class Variant(
        val variant: DukaanProductVariant,
        var currentPrice: Double?,
        var isSelected: Boolean
    )

    class Adapter(
        val onFocusInput: (isFocused: Boolean) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * getItemCount reads this list directly, so any change needs a RecyclerView notify call
         * before rows update.
         */
        val items = mutableListOf<Variant>()

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = (holder as ViewHolder)
            val variant = items[position]
            val onFocusInput = onFocusInput
            viewHolder.apply {
                // Holders are recycled, so isBinding makes the text watcher ignore the setText
                // below; without it, the previous binding's onPriceChanged would write into
                // another row's Variant.
                isBinding = true
                itemBinding.checkBox.isChecked = variant.isSelected
                itemBinding.checkBox.text = variant.variant.quantity
                itemBinding.priceInput.setText(
                    variant.currentPrice
                        ?.takeIf { it > 0.0 }
                        ?.let { String.format(Locale.US, "%.2f", it) }
                        ?: ""
                )
                itemBinding.priceInput.onFocusChangeListener =
                    SelectVariantsViewHolderFocusChangeListener(onFocusInput, viewHolder)
                isBinding = false
                // A positive price ticks an unselected row automatically, but clearing the price
                // stores 0.0 and leaves the selection unchanged.
                onPriceChanged = { newPrice ->
                    variant.currentPrice = newPrice
                    if (!variant.isSelected && newPrice > 0) {
                        itemBinding.checkBox.isChecked = true
                    }
                }
                onSelectionChanged = { isSelected ->
                    variant.isSelected = isSelected
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return ViewHolder(
                ProductListVariantSelectionItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        /**
         * Hides the keyboard when a row with a focused price field scrolls off screen or is
         * detached.
         */
        override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
            val viewHolder = (holder as ViewHolder)
            if (viewHolder.itemBinding.priceInput.hasFocus()) {
                viewHolder.itemBinding.priceInput.hideKeyboard()
            }
        }
    }

    class ViewHolder(
        val itemBinding: ProductListVariantSelectionItemBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        var isBinding = false
        /**
         * These do nothing until the first bind replaces them.
         */
        var onPriceChanged: (price: Double) -> Unit = { /* no-op */ }
        var onSelectionChanged: (isSelected: Boolean) -> Unit = { /* no-op */ }

        init {
            itemBinding.apply {
                currency.text = Currency.currencySymbol
                // Input goes through the currency filter and is capped at 60 characters.
                priceInput.filters = arrayOf(CurrencyInputFilter(), InputFilter.LengthFilter(60))
                priceInput.doAfterTextChanged { editable ->
                    if (!isBinding && editable != null) {
                        // Text that cannot be parsed, such as "" or ".", is reported as 0.0 rather
                        // than skipped.
                        onPriceChanged(editable.toString().toDoubleOrNull() ?: 0.0)
                    }
                }
                checkBox.setOnCheckedChangeListener(
                    SelectVariantsBottomSheetViewHolderCheckedChangeListener(this@ViewHolder)
                )
                // Tapping the row is handled by a separate listener that holds this holder.
                root.setOnClickListener(SelectVariantsBottomSheetViewHolderRowClickListener(this@ViewHolder))
            }
        }
    }

    companion object {
        /**
         * Keys for the product id argument and the dismissal fragment result posted from
         * onDismiss.
         */
        private const val ARG_PRODUCT_ID = "ARG_PRODUCT_ID"
        private const val REQUEST_ON_DISMISS = "REQUEST_ON_DISMISS"
        private const val KEY_DISMISSED = "KEY_DISMISSED"
    }
}
