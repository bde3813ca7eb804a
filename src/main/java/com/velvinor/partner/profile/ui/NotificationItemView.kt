/*
 * Checkable notification row that inflates and binds its own layout, pushes the title, hint and
 * checked state into the bound views, and reads initial values from XML attributes in init.
 * Tapping the row toggles the state only once a callback has been set through onCheckChanged. In
 * the layout editor, null texts get placeholder strings, and enabling or disabling the row is
 * passed on to every direct child.
 */
package com.velvinor.partner.profile.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.withStyledAttributes
import androidx.core.view.children
import com.ocd.salesbee.R
import com.velvinor.partner.profile.`R$styleable`
import com.velvinor.partner.profile.databinding.NotificationItemViewBinding
import kotlin.properties.Delegates

class NotificationItemView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0, 0) {

    private lateinit var binding: NotificationItemViewBinding

    var itemTitle: CharSequence? = null
        set(value) {
            field = value
            binding.title.text = value
        }

    var itemHint: CharSequence? = null
        set(value) {
            field = value
            binding.hint.text = value
        }

    var isChecked: Boolean by Delegates.observable(false) { _, old, new ->
        if (old != new) {
            binding.checkbox.isChecked = new
        }
    }

    var onCheckChanged: ((isChecked: Boolean) -> Unit)? = null
        set(value) {
            field = value
            // Clearing the callback removes the listener and clickability; setting one installs a
            // listener, which on Android also makes the view clickable.
            if (value == null) {
                setOnClickListener(null)
                isClickable = false
            } else {
                setOnClickListener {
                    // Toggle before invoking, so the callback gets the new state.
                    isChecked = !isChecked
                    value(isChecked)
                }
            }
        }

    init {
        binding = NotificationItemViewBinding.bind(
            inflate(context, R.layout.notification_item_view, this)
        )
        attributeSet?.let {
            context.withStyledAttributes(it, `R$styleable`.NotificationItemView) {
                // Styleable indices: 2 = title, 0 = hint, 1 = checked state
                itemTitle = getString(2)
                itemHint = getString(0)
                isChecked = getBoolean(1, false)
            }
        }
        if (isInEditMode) {
            if (itemTitle == null) {
                itemTitle = "Title of notification"
            }
            if (itemHint == null) {
                itemHint = "Hint of notification"
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        children.forEach { child ->
            child.isEnabled = enabled
        }
    }
}
