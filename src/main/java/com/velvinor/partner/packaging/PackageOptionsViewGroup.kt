/*
 * Stacks PackageOptionView rows vertically, creating them on demand and reusing them by id.
 * bindOption finds a row or adds a full-width one, then defers the caller's configuration to that
 * row's message queue. In the layout editor, three sample rows are bound after inflation.
 */
package com.velvinor.partner.packaging

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.IdRes

class PackageOptionsViewGroup(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    var loadingView : View? = null

    init {
        orientation = VERTICAL
    }

    override fun removeAllViews() {
        super.removeAllViews()
        // Clearing the reference here keeps it from pointing to a view that is no longer a child.
        loadingView = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (isInEditMode) {
            bindOption(0) {
                skuHead = "Option 1"
                priceText = "₹124.95/L"
                counter.count = 1
            }
            bindOption(1) {
                skuHead = "Option 2"
                priceText = "₹124.95/L"
                counter.count = 2
            }
            bindOption(2) {
                skuHead = "Option 3"
                priceText = "₹124.95/L"
                counter.count = 3
            }
        }
    }

    fun bindOption(
        @IdRes id: Int,
        bind: PackageOptionView.() -> Unit
    ): PackageOptionView {
        // findViewById searches the whole subtree, so a descendant with this id is reused instead
        // of adding a row.
        var view = findViewById<PackageOptionView>(id)
        if (view == null) {
            view = PackageOptionView(context)
            view.id = id
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        // The bind lambda runs later, so the returned view is not yet configured, and the lambda
        // can overwrite values set on it in the meantime.
        view.post { bind(view) }
        return view
    }
}
