/*
 * A selectable shipping-address card, like AddressView but with no delete button and no padding
 * set in code. Assigning onEditClicked shows the edit button and wires its click, and assigning
 * null hides the button and clears the listener. setChecked keeps the radio button and the card's
 * selected state in step.
 */
package com.velvinor.partner.address.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.ocd.salesbee.R
import com.velvinor.partner.address.databinding.ShippingAddressViewBinding

class ShippingAddressView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    val binding: ShippingAddressViewBinding

    init {
        // Inflating with this as the root attaches the layout's children here and returns this,
        // which the binding then binds.
        binding = ShippingAddressViewBinding.bind(View.inflate(context, R.layout.shipping_address_view, this))

        setBackgroundResource(R.drawable.address_view_background)

        // The radio button does not take clicks itself
        binding.radioButton.isClickable = false
    }

    var onEditClicked: (() -> Unit)? = null
        set(value) {
            field = value
            if (value != null) {
                binding.editButton.isVisible = true
                // Reads the property at click time, so a reassigned callback takes effect without
                // rewiring.
                binding.editButton.setOnClickListener { onEditClicked?.invoke() }
            } else {
                binding.editButton.isVisible = false
                binding.editButton.setOnClickListener(null)
            }
        }

    var text: CharSequence? = null
        set(value) {
            field = value
            binding.radioButton.text = value
        }

    fun setChecked(checked: Boolean) {
        binding.radioButton.isChecked = checked
        // Sets the card's own selected state alongside the radio button's checked state.
        isSelected = checked
    }
}
