/*
 * Row for editing one inventory product: a price field, a currency symbol, an in-stock switch and
 * a remove button. It sends user edits to its owner through the onPriceChanged, onInStockChanged
 * and onRemoveClicked lambdas. While the owner fills the row from data it sets isBinding, and then
 * the price and switch listeners do nothing. The binding is created in onFinishInflate, so the row
 * must be inflated from XML before any of its members that use the binding are called.
 */
package com.velvinor.partner.shop_inventory.ui

import android.animation.Animator
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.shape.MaterialShapeDrawable
import com.velvinor.lib_ui.utils.getDp
import com.velvinor.lib_ui.utils.hideKeyboard
import com.ocd.salesbee.R
import com.velvinor.partner.currency.Currency
import com.velvinor.partner.currency.CurrencyInputFilter
import com.velvinor.partner.shop_inventory.databinding.EditInventoryProductItemBinding

internal class EditInventoryProductItemView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    internal lateinit var binding: EditInventoryProductItemBinding
    /**
     * While true, the price watcher and switch listener return early, so neither the callbacks nor
     * the visuals update. The binder must then call updatePriceBackground and updateInStockText
     * itself.
     */
    internal var isBinding: Boolean = false

    /**
     * All three default to no-ops, so a row with no owner wired up ignores input.
     */
    internal var onPriceChanged: (price: Double) -> Unit = {}
    internal var onRemoveClicked: () -> Unit = {}
    internal var onInStockChanged: (inStock: Boolean) -> Unit = {}

    /**
     * Kept as a field so the itemBackgroundColor setter can tint the same drawable that the init
     * block installs as the background.
     */
    private val itemBackground: MaterialShapeDrawable

    internal var highlightAnimation: Animator? = null

    var itemBackgroundColor: Int = ContextCompat.getColor(context, R.color.white)
        set(value) {
            field = value
            itemBackground.setTint(value)
        }

    init {
        // White rounded card with 12dp corners and a 1dp light grey outline.
        val shapeDrawable = MaterialShapeDrawable().apply {
            fillColor = ContextCompat.getColorStateList(context, R.color.white)
            strokeColor = ContextCompat.getColorStateList(context, R.color.neutrals_grey_200)
            strokeWidth = (1).getDp().toFloat()
            setCornerSize((12).getDp().toFloat())
        }
        background = shapeDrawable
        itemBackground = shapeDrawable
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancel first, then end, so no highlight animation keeps running after the row leaves the
        // window.
        highlightAnimation?.cancel()
        highlightAnimation?.end()
        binding.priceInput.hideKeyboard()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Later code depends on this: the lateinit binding throws if any member reads it before
        // this point.
        binding = EditInventoryProductItemBinding.bind(this)
        // The currency filter runs first, then a 60-character length limit.
        binding.priceInput.filters = arrayOf(
            CurrencyInputFilter(),
            InputFilter.LengthFilter(60)
        )
        binding.currency.text = Currency.currencySymbol
        binding.removeButton.setOnClickListener {
            onRemoveClicked()
        }
        binding.priceInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no-op
            }

            override fun afterTextChanged(s: Editable?) {
                if (isBinding || s == null) return
                // Empty or unparsable text counts as 0.0. For example, a cleared field gives 0.0,
                // which shows the pending background and reports a price of 0.
                val newPrice = s.toString().toDoubleOrNull() ?: 0.0
                updatePriceBackground(newPrice)
                onPriceChanged(newPrice)
            }

        })
        // The original hint is saved here so it can be restored when focus leaves. The hint is
        // hidden while the field has focus.
        val decimalHintTemplate = binding.priceInput.hint
        binding.priceInput.setOnFocusChangeListener { _, hasFocus ->
            binding.priceInput.hint = if (hasFocus) null else decimalHintTemplate
        }
        binding.inStockSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isBinding) return@setOnCheckedChangeListener
            updateInStockText(isChecked)
            onInStockChanged(isChecked)
        }
    }


    /**
     * Sets both the label and its color from the switch state: primary color when in stock, light
     * grey when not.
     */
    fun updateInStockText(isChecked: Boolean) {
        binding.inStockText.setText(
            if (isChecked) R.string.category_in_stock_label else R.string.category_out_of_stock_label
        )
        binding.inStockText.setTextColor(
            ContextCompat.getColor(context, if (isChecked) R.color.colorPrimary else R.color.neutrals_grey_200)
        )
    }

    fun updatePriceBackground(newPrice: Double?) {
        // Only a price above zero gets the normal background. A null, zero or negative price gets
        // the pending background.
        val backgroundId = if (newPrice != null && newPrice > 0) {
            R.drawable.edit_inventory_price_input_background
        } else {
            R.drawable.edit_inventory_price_input_pending_background
        }
        binding.priceInput.setBackgroundResource(backgroundId)
    }
}
