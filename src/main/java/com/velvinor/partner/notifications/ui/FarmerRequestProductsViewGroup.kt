/*
 * Shows a vertical list of product checkboxes, each tagged with its product id. Callers add items
 * with a change callback, read the checked ids, enable or disable every item at once, and uncheck
 * one item by id. The invokeCallback flag links the listeners made in addCheckboxItem with
 * uncheck, so a programmatic uncheck never reaches the callback.
 */
package com.velvinor.partner.notifications.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.view.children

class FarmerRequestProductsViewGroup @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet) {

    // be able to uncheck a product without callback
    private var invokeCallback = true

    init {
        orientation = VERTICAL
        // In the layout editor preview, three sample items with empty callbacks are shown.
        if (isInEditMode) {
            addCheckboxItem("a1c3da34-1254-42a6-8d56-6be5eba959ce", "Item 1", false) { _, _ ->

            }
            addCheckboxItem("39b40bd7-4d46-46e3-86c4-6ce33ad4abca", "Item 2", false) { _, _ ->

            }
            addCheckboxItem("71728708-ce22-4d76-a574-b0f3191d19c1", "Item 3", false) { _, _ ->

            }
        }
    }

    fun addCheckboxItem(
        productId: String,
        itemText: String,
        checked: Boolean,
        onChecked: (checked: Boolean, productId: String) -> Unit
    ) {
        AppCompatCheckBox(context, null).apply {
            text = itemText
            tag = productId
            // The state is set before the listener is attached, so the initial value never reaches
            // onChecked.
            isChecked = checked
            setOnCheckedChangeListener { _, isChecked ->
                if (invokeCallback) {
                    onChecked(isChecked, productId)
                }
            }
            // A checkbox has no addView, so this resolves to the group's own addView; `this` is
            // the new full-width checkbox.
            addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    fun getCheckedProductIds(): List<String> {
        return children.filter {
            it is AppCompatCheckBox && it.isChecked
        }.map {
            // The cast holds because every item added by addCheckboxItem carries its productId as
            // a String tag.
            it.tag as String
        }.toList()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        children.forEach {
            it.isEnabled = enabled
        }
    }

    fun uncheck(productId: String) {
        invokeCallback = false
        // Only the first checkbox with a matching tag is unchecked. An unknown id does nothing.
        children.firstOrNull {
            it is AppCompatCheckBox && it.tag == productId
        }?.let {
            (it as? AppCompatCheckBox)?.isChecked = false
        }
        // The listener runs synchronously inside the isChecked setter, so the flag is false for
        // exactly that change and is restored afterwards.
        invokeCallback = true
    }

}
