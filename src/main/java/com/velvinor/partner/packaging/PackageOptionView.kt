/*
 * Renders one selectable package row with a SKU heading, a price, an optional GST label, a
 * quantity counter, and either a checkbox or a delete button. Custom property setters push each
 * value straight into the bound child views. Callers assign callbacks that fire on counter
 * changes, checkbox toggles and delete clicks. Turning on the out-of-stock state overwrites the
 * price text, and turning it off restores the text from priceText.
 */
package com.velvinor.partner.packaging

import com.ocd.salesbee.R
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.velvinor.partner.packaging.databinding.PackageOptionViewBinding

class PackageOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding = PackageOptionViewBinding.bind(View.inflate(context, R.layout.package_option_view, this))
    val counter: Counter = binding.optionCounter

    var skuHead: CharSequence = ""
        set(value) {
            field = value
            binding.optionHead.text = value
        }

    var priceText: CharSequence = ""
        set(value) {
            field = value
            binding.optionPrice.text = value
        }

    /**
     * The counter listener reads this property afresh on each call, so the most recently assigned
     * callback is the one invoked.
     */
    var onCountChanged: (Int, PackageOptionView) -> Unit = { _, _ -> }
        set(value) {
            field = value
            // Re-registering on each assignment means the counter receives a listener only after
            // this property has been set at least once.
            counter.setOnCountChanged { onCountChanged(it, this) }
        }

    var disableProduct: Boolean = false
        set(value) {
            // Returning early skips re-styling, so repeated assignments of the same value keep the
            // current colours and text.
            if (field == value) return
            binding.optionCounter.enableDisableCounter(!value)
            if (value) {
                binding.optionPrice.text = context.getString(R.string.out_of_stock)
                binding.optionPrice.setTextColor(resources.getColor(R.color.error_color))
                binding.optionHead.alpha = 0.2f
                binding.rootView.setBackgroundColor(resources.getColor(R.color.neutrals_grey_100))
            } else {
                // The out-of-stock branch replaced the price text, so the stored priceText is
                // written back here.
                binding.optionPrice.text = priceText
                binding.optionPrice.setTextColor(resources.getColor(R.color.granite_gray))
                binding.optionHead.alpha = 1f
                binding.rootView.setBackgroundColor(resources.getColor(R.color.white))
            }
            field = value
        }

    var isOptionChecked: Boolean = false
        set(value) {
            field = value
            // The flag is true only while this setter pushes the value into the checkbox.
            isCheckOuterSet = true
            // The checkbox notifies its listener only when its state actually changes, so
            // assigning the current value triggers no callback.
            binding.optionCheckbox.isChecked = value
            isCheckOuterSet = false
        }

    internal var isCheckOuterSet = false

    var onCheckedChanged: (Boolean, PackageOptionView) -> Unit = { _, _ -> }

    var showDeleteIcon: Boolean = false
        set(value) {
            if (field == value) return
            if (value) {
                binding.optionCheckbox.visibility = View.GONE
                binding.optionDelete.visibility = View.VISIBLE
            } else {
                binding.optionCheckbox.visibility = View.VISIBLE
                binding.optionDelete.visibility = View.GONE
            }
            field = value
        }

    var onDeleteClicked: () -> Unit = {}

    init {
        binding.optionCheckbox.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) isOptionChecked = isChecked
            onCheckedChanged.invoke(isOptionChecked, this@PackageOptionView)
        }
        binding.optionDelete.setOnClickListener {
            onDeleteClicked.invoke()
        }
    }

    fun setGstLabel(visible: Boolean) {
        if(!visible){
            binding.gstLabel.visibility = View.GONE
            return
        }
        // The label text is the string resource wrapped as "(+ …)".
        binding.gstLabel.text = "(+ ${context.getString(R.string.gst_label)})"
        binding.gstLabel.visibility = View.VISIBLE
    }


}
