/*
 * A bottom-sheet dialog where the user marks product variants as in stock and enters their prices,
 * switching between progress, confirmation, variant selection, thanks and error content inside one
 * root layout. The view model's productOrder LiveData is observed for the life of the view, and
 * the variant screen is inflated from a ViewStub on first use and then cached. Adapter holds the
 * ProductAvailabilityVariant items and writes checkbox and price edits straight into them. Each
 * ViewHolder reports edits through callback lambdas that onBindViewHolder reassigns for every row,
 * while its isBinding flag stops updates made during binding from firing them.
 */
package com.velvinor.partner.shop_inventory

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.dp
import com.velvinor.lib_ui.utils.hideKeyboard
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.currency.Currency
import com.velvinor.partner.currency.CurrencyInputFilter
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.navigation.ShopInventoryNavigation
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.error.ErrorLayout
import com.velvinor.partner.shop_inventory.databinding.BottomSheetProductAvailabilityCheckBinding
import com.velvinor.partner.shop_inventory.databinding.ProductAvailabilityCheckSelectVariantsScreenBinding
import com.velvinor.partner.shop_inventory.databinding.ProductAvailabilityThanksFeedbackScreenBinding
import com.velvinor.partner.shop_inventory.databinding.ProductListVariantSelectionItemBinding
import com.velvinor.partner.shop_inventory.model.ProductAvailabilityVariant
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class ProductAvailabilityCheckBottomSheet : Hilt_ProductAvailabilityCheckBottomSheet() {

    @Inject
    lateinit var appSettings: AppSettings

    /**
     * An inner class, so that its selection callback can call the fragment's updateAddButtonState.
     */
    internal val adapter by lazy { Adapter() }

    @Inject
    lateinit var navigation: ShopInventoryNavigation
    internal val viewModel: ProductAvailabilityCheckViewModel by viewModels()
    internal val binding by viewBinding(BottomSheetProductAvailabilityCheckBinding::bind)

    /**
     * Set in init so the style is in place before onCreateDialog builds the dialog.
     */
    init {
        setStyle(
            DialogFragment.STYLE_NO_FRAME,
            R.style.BottomSheetTheme_FixedCorners_WithInput
        )
    }

    /**
     * Stays null until getVariantSelectionBinding inflates the stub, so the other screens reach it
     * only through safe calls.
     */
    internal var variantSelectionBinding: ProductAvailabilityCheckSelectVariantsScreenBinding? = null
    /**
     * Read only through safe calls here, so while it is null, hiding it is skipped.
     */
    var thanksFeedbackBinding: ProductAvailabilityThanksFeedbackScreenBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The listener runs once the dialog is shown and hands it to
            // BottomSheetExpandOnShowListener.
            setOnShowListener {
                onDialogShown(this)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottom_sheet_product_availability_check, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener(PopBackStackClickListener(this))

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed even while the
        // fragment lives on.
        viewModel.productOrder.observe(viewLifecycleOwner, ProductObserver(this))
    }

    private fun onDialogShown(dialog: Any) {
        (dialog as? Dialog)?.let { BottomSheetExpandOnShowListener(it).onShow(it) }
    }

    private fun onProductOrderChanged(value: Any?) {
    }

    /**
     * Null until the variant screen has been inflated, so updateAddButtonState does nothing before
     * that.
     */
    private val addButton: Button?
        inline get() {
            return variantSelectionBinding?.addButton
        }

    /**
     * Lazy because requireContext throws before the fragment is attached, so the first access must
     * come after attach. The result has 8dp rounded corners, a white fill and a 2dp grey stroke.
     */
    internal val imageBackground: MaterialShapeDrawable by lazy {
        MaterialShapeDrawable(ShapeAppearanceModel.Builder().apply {
            setAllCorners(
                CornerFamily.ROUNDED,
                8.dp.toFloat()
            )
        }.build()).apply {
            fillColor = ContextCompat.getColorStateList(requireContext(), R.color.white);
            strokeWidth = 2.dp.toFloat()
            strokeColor = ContextCompat.getColorStateList(requireContext(), R.color.neutrals_grey_100)
        }
    }

    private fun onCloseClicked() {
    }

    /**
     * A ViewStub can be inflated only once, so the binding is cached and reused on later calls.
     */
    // A JVM name of its own, apart from the getter of variantSelectionBinding.
    @JvmName("inflateVariantSelectionBinding")
    internal fun getVariantSelectionBinding(): ProductAvailabilityCheckSelectVariantsScreenBinding {
        return variantSelectionBinding
            ?: ProductAvailabilityCheckSelectVariantsScreenBinding.bind(binding.selectVariantsStub.inflate()).also {
                variantSelectionBinding = it
            }
    }

    fun showError(failureType: FailureType, onRetry: () -> Unit) {
        // Called before the visibility changes below so that they animate as one transition.
        TransitionManager.beginDelayedTransition(binding.root)
        binding.progress.isGone = true
        binding.confirmAvailability.root.isGone = true
        variantSelectionBinding?.root?.isGone = true
        thanksFeedbackBinding?.root?.isGone = true

        val errorLayout = binding.errorStub.getErrorLayout()
        // Chosen by position in the enum: for example, ordinal 1 shows a retry prompt. Any ordinal
        // other than 0, 1 or 2 leaves every screen hidden and shows no error.
        when (failureType.ordinal) {
            0 -> errorLayout.showForFatalError { dismissAllowingStateLoss() }
            1 -> errorLayout.showForRetry {
                // The error layout is dismissed before onRetry runs, so a retry that fails again
                // can show a fresh error.
                it.dismiss()
                onRetry()
            }
            2 -> errorLayout.showForSignIn {
                navigation.signOut(requireActivity(), findMainNavController())
            }
        }
    }

    /** Retry after the product failed to load. */
    internal fun showErrorRetryAction(): () -> Unit = { viewModel.loadProductOrder() }

    /**
     * The ErrorLayout argument is ignored, and the whole sheet is dismissed.
     */
    internal fun showErrorOnUpdateInventoryFatal(): (ErrorLayout) -> Unit = { dismissAllowingStateLoss() }

    internal fun showErrorOnUpdateInventorySignIn(): (ErrorLayout) -> Unit = {
        navigation.signOut(requireActivity(), findMainNavController())
    }

    /** The retry dialog's answer: send the remaining changes again, or go back to the selection. */
    internal fun showErrorOnUpdateInventoryRetry(): (Boolean) -> Unit = { retry ->
        if (retry) viewModel.startInventoryUpdate() else showSelectVariantsContent()
    }

    fun showSelectVariantsContent() {
        TransitionManager.beginDelayedTransition(binding.root)
        binding.progress.isGone = true
        binding.confirmAvailability.root.isGone = true
        thanksFeedbackBinding?.root?.isGone = true
        // The first call inflates the stub. Clear-all is enabled again and the inline progress bar
        // is hidden, undoing a pending update state.
        with(getVariantSelectionBinding()) {
            root.isGone = false
            clearAllButton.isEnabled = true
            progressBar.isGone = true
        }
        // Must run after getVariantSelectionBinding, because addButton is null until then.
        updateAddButtonState()
    }

    fun updateAddButtonState() {
        // On an empty list, any returns false, so the button is disabled.
        addButton?.isEnabled = adapter.items.any { it.newInStockValue }
    }

    internal class ViewHolder(val itemBinding: ProductListVariantSelectionItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * True only while onBindViewHolder writes the checkbox and text, so listener events during
         * that time are ignored.
         */
        var isBinding: Boolean = false

        /**
         * A no-op until onBindViewHolder assigns a callback tied to the bound item.
         */
        var onPriceChanged: (Double) -> Unit =
            { value ->
                /* no-op */
            }

        var onSelectionChanged: (Boolean) -> Unit =
            { isChecked -> /* no-op */ }

        init {
            itemBinding.currency.text = Currency.currencySymbol
            // Input passes CurrencyInputFilter first, then a 60-character cap.
            itemBinding.priceInput.filters = arrayOf(
                CurrencyInputFilter(),
                InputFilter.LengthFilter(60),
            )
            itemBinding.priceInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    if (isBinding || s == null) return

                    // Text that does not parse, such as "" or ".", is reported as 0.0, and "12.5"
                    // is reported as 12.5.
                    onPriceChanged(s.toString().toDoubleOrNull() ?: 0.0)
                }
            })
            // The hint is captured once, when the holder is built, so it can be restored whenever
            // the field loses focus.
            val originalHint = itemBinding.priceInput.hint
            itemBinding.priceInput.setOnFocusChangeListener { _, hasFocus ->
                onPriceFocusChanged(hasFocus, originalHint)
            }
            itemBinding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                onSelectionCheckChanged(isChecked)
            }
            itemBinding.root.setOnClickListener {
                onItemClicked()
            }
        }

        private fun onPriceFocusChanged(hasFocus: Boolean, originalHint: CharSequence?) {
            if (hasFocus) {
                itemBinding.priceInput.hint = null
            } else {
                itemBinding.priceInput.hint = originalHint
            }
        }

        private fun onSelectionCheckChanged(isChecked: Boolean) {
            // A check set by onBindViewHolder is no user choice; the callback still belongs to the
            // row this holder showed before.
            if (isBinding) return
            onSelectionChanged(isChecked)
            // Unchecking a row whose price field has focus drops the focus and closes the
            // keyboard.
            if (!itemBinding.checkBox.isChecked && itemBinding.priceInput.hasFocus()) {
                itemBinding.priceInput.clearFocus()
                itemBinding.priceInput.hideKeyboard()
            }
        }

        private fun onItemClicked() {
            // A click on a row that is already checked does nothing, so a click never unchecks a
            // row.
            if (itemBinding.checkBox.isChecked) return

            // This fires the checked-change listener, which updates the item and the add button
            // before focus moves to the price.
            itemBinding.checkBox.isChecked = true
            itemBinding.priceInput.requestFocus()
        }
    }

    internal inner class Adapter : RecyclerView.Adapter<ViewHolder>() {

        /**
         * Mutated in place by the row callbacks. updateAddButtonState reads it to decide whether
         * the add button is enabled.
         */
        val items = mutableListOf<ProductAvailabilityVariant>()

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ProductListVariantSelectionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            // Set before the checkbox and text are written; otherwise their listeners would write
            // into the item this holder showed before.
            holder.isBinding = true
            holder.itemBinding.checkBox.isChecked = item.newInStockValue
            holder.itemBinding.checkBox.text = item.variant.quantity
            holder.itemBinding.priceInput.setText(
                item.newPriceValue?.takeIf { it.toDouble() > 0.0 }?.let {
                    String.format(Locale.US, "%.2f", it.toDouble())
                }.orEmpty()
            )
            holder.isBinding = false

            // Assigned after binding ends and captures this position's item. Typing a price above
            // zero into an unchecked row checks it, and that check goes through onSelectionChanged
            // to mark the item in stock.
            holder.onPriceChanged = {
                item.newPriceValue = it
                if (!item.newInStockValue && it > 0.0) {
                    holder.itemBinding.checkBox.isChecked = true
                }
            }
            holder.onSelectionChanged = {
                item.newInStockValue = it
                updateAddButtonState()
            }
        }

        override fun onViewDetachedFromWindow(holder: ViewHolder) {
            // Closes the keyboard when a focused row scrolls out of the window.
            if (holder.itemBinding.priceInput.hasFocus()) {
                holder.itemBinding.priceInput.hideKeyboard()
            }
        }
    }
}
