/*
 * Shows a header and a body text whose visibility follows an expanded flag, which the checkbox or
 * a tap on the header toggles. Each property writes straight into the inflated binding views, and
 * XML attributes, when given, set them once during construction.
 */
package com.velvinor.partner.pelravex.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.ocd.salesbee.R
import com.velvinor.partner.pelravex.`R$styleable`
import com.velvinor.partner.pelravex.databinding.AccordionItemViewBinding

class AccordionView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(
    context,
    attrs,
    0,
    0
) {
    private val binding: AccordionItemViewBinding

    var isExpanded: Boolean = false
        set(value) {
            // Setting isChecked fires the checkbox listener, which re-enters this setter before
            // field is updated; the nested call changes nothing on the checkbox, so it goes only
            // one level deep.
            if (field != value) {
                binding.expandedText.isVisible = value
                binding.checkBox.isChecked = value
            }
            field = value
        }

    var bodyText: CharSequence? = null
        set(value) {
            field = value
            binding.expandedText.text = value
        }

    var headerText: CharSequence? = null
        set(value) {
            field = value
            binding.headerText.text = value
        }

    init {
        binding = AccordionItemViewBinding.bind(View.inflate(context, R.layout.accordion_item_view, this))

        if (attrs != null) {
            context.obtainStyledAttributes(attrs, `R$styleable`.AccordionView, 0, 0).apply {
                // Attribute indices: 0 = body text, 1 = header text, 2 = expanded state
                headerText = getString(1)
                bodyText = getString(0)
                // The default false matches the initial field, so the setter leaves the inflated
                // visibility alone unless the attribute is true.
                isExpanded = getBoolean(2, false)
                recycle()
            }
        }

        // Both inputs go through isExpanded, so checkbox state and body visibility stay in step.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked -> isExpanded = isChecked }
        binding.headerText.setOnClickListener { isExpanded = !isExpanded }
    }
}
