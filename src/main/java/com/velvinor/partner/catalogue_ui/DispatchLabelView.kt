/*
 * A compound label that shows an icon next to dispatch-time text, inflated from a layout into this
 * ConstraintLayout. An optional XML attribute sets the icon width. The two bind methods switch
 * between a days-range message and an immediate-dispatch message.
 */
package com.velvinor.partner.catalogue_ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.getDp
import com.velvinor.partner.catalogue_ui.databinding.DispatchLabelViewBinding

class DispatchLabelView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0, 0) {

    internal val binding: DispatchLabelViewBinding

    init {
        // Inflating with this as root adds the children directly to this view, so binding to this
        // must come afterwards.
        LayoutInflater.from(context).inflate(R.layout.dispatch_label_view, this)

        binding = DispatchLabelViewBinding.bind(this)
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it,
                `R$styleable`.DispatchLabelView,
                0,
                0
            )
            // The first styleable attribute holds the icon width.
            binding.icon.updateLayoutParams<ViewGroup.LayoutParams> {
                // Falls back to 48dp when the attribute is not set.
                width = typedArray.getDimensionPixelSize(
                    0,
                    48.getDp()
                )
            }
            typedArray.recycle()
        }
    }

    fun bindDaysRangeLabel(minDays: Int, maxDays: Int) {
        // Both bind methods set the icon's enabled state, the text and the typeface, so either one
        // fully replaces the other when the view is rebound.
        binding.icon.isEnabled = false
        binding.text.text =
            context.getString(
                R.string.product_dispatch_within_days,
                minDays.toString(),
                maxDays.toString()
            )
        binding.text.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
    }

    fun bindImmediatelyLabel() {
        binding.icon.isEnabled = true
        binding.text.setText(R.string.product_dispatch_immediately)
        binding.text.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    }
}
