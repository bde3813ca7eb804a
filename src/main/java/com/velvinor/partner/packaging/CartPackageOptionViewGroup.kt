/*
 * Stacks cart option rows vertically, reusing a row found by id or creating one, and applies the
 * caller's binding to it. In the layout editor it fills itself with three sample rows.
 */
package com.velvinor.partner.packaging

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout

class CartPackageOptionViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs, 0) {

    init {
        orientation = VERTICAL
    }

    fun bindOption(
        id: Int,
        bind: (CartPackageOptionView) -> Unit
    ): CartPackageOptionView {
        // A row is reused when a descendant already has this id. Otherwise a new one is appended
        // with 16-pixel top and bottom margins, since setMargins takes pixels.
        val optionView = findViewById<CartPackageOptionView>(id)
            ?: CartPackageOptionView(context).also {
                it.id = id
                val margin = 16
                val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.setMargins(0, margin, 0, margin)
                addView(it, layoutParams)
            }
        // bind runs later from the message queue rather than before return, so the returned row
        // may still show its old values.
        optionView.post {
            bind(optionView)
        }
        return optionView
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (isInEditMode) {
            bindOption(0) {
                it.companyName = "Option 1"
                it.priceText = "₹124.95/L"
                it.counter.count = 1
            }

            bindOption(1) {
                it.companyName = "Option 2"
                it.priceText = "₹124.95/L"
                it.counter.count = 2
            }

            bindOption(2) {
                it.companyName = "Option 3"
                it.priceText = "₹124.95/L"
                it.counter.count = 3
            }
        }
    }

    override fun removeAllViews() {
        super.removeAllViews()
    }
}
