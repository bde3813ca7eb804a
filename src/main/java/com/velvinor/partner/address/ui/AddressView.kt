/*
 * A selectable address card that inflates its layout into itself, shows the address as the radio
 * button's label, and exposes edit and delete callbacks. Assigning a callback shows its button and
 * wires the click, and assigning null hides the button and removes the listener. setChecked
 * updates the radio button and the card's own selected state together.
 */
package com.velvinor.partner.address.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.dp
import com.velvinor.partner.address.databinding.AddressViewBinding

class AddressView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    val binding: AddressViewBinding

    init {
        // View.inflate with this as the root attaches the layout's children to this
        // ConstraintLayout and returns this, which the binding then binds.
        binding = AddressViewBinding.bind(View.inflate(context, R.layout.address_view, this))

        // Relative padding uses start and end, so it mirrors in right-to-left layouts.
        setPaddingRelative(10.dp, 16.dp, 16.dp, 8.dp)
        setBackgroundResource(R.drawable.address_view_background)

        // The radio button does not take clicks itself
        binding.radioButton.isClickable = false
    }

    /**
     * Sets visibility directly, so a later onDeleteClicked assignment overrides it, and this call
     * overrides that one in turn; whichever runs last wins.
     */
    fun hideDeleteButton(hide: Boolean) {
        binding.deleteButton.visibility = if (hide) View.GONE else View.VISIBLE
    }

    var onDeleteClicked: (() -> Unit)? = null
        set(value) {
            field = value
            if (value != null) {
                binding.deleteButton.isVisible = true
                // The listener reads onDeleteClicked at click time instead of capturing value, so
                // it always calls the callback currently assigned.
                binding.deleteButton.setOnClickListener { onDeleteClicked?.invoke() }
            } else {
                binding.deleteButton.isVisible = false
                binding.deleteButton.setOnClickListener(null)
            }
        }

    var onEditClicked: (() -> Unit)? = null
        set(value) {
            field = value
            if (value != null) {
                binding.editButton.isVisible = true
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
        // Marks the card itself as selected, separately from the radio button's checked state.
        isSelected = checked
    }
}
