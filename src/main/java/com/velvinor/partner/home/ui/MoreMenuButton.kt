/*
 * Custom more menu button that inflates its layout, binds the child views by hand and lets callers
 * drive label, badge count and loading indicator through properties whose setters write straight
 * to those views. Text and icon are read from XML attributes once in the constructor, and the
 * label starts hidden.
 */
package com.velvinor.partner.home.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.ocd.salesbee.R
import com.velvinor.partner.databinding.MoreMenuButtonBinding

class MoreMenuButton : ConstraintLayout {
    val binding: MoreMenuButtonBinding
    var label: CharSequence? = null
        set(value) {
            field = value
            binding.buttonLabel.text = value
        }
    /**
     * Null, zero or negative show an empty badge, and values above 99 are capped, so 150 shows
     * "99+" and 7 shows "7". Visibility is set separately.
     */
    var number: Int? = null
        set(value) {
            field = value
            binding.badge.text = when {
                value == null || value <= 0 -> ""
                value > 99 -> "99+"
                else -> value.toString()
            }
        }
    /**
     * Initializers skip the setter, so until first set the badge and progress views keep the
     * layout's visibility.
     */
    var isBadgeVisible: Boolean = false
        set(value) {
            field = value
            binding.badge.isVisible = value
        }
    var isLabelVisible: Boolean = false
        set(value) {
            field = value
            binding.buttonLabel.isVisible = value
        }
    var isLoadingVisible: Boolean = false
        set(value) {
            field = value
            binding.progress.isVisible = value
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val view = View.inflate(context, R.layout.more_menu_button, this)

        // A missing required child throws, naming its resource, so a layout mismatch fails at
        // construction.
        val badge = view.findViewById<TextView>(R.id.badge) ?: view.missingView(R.id.badge)
        val buttonIcon = view.findViewById<AppCompatImageView>(R.id.button_icon)
            ?: view.missingView(R.id.button_icon)
        val buttonLabel = view.findViewById<TextView>(R.id.button_label)
            ?: view.missingView(R.id.button_label)
        val buttonText = view.findViewById<TextView>(R.id.button_text)
            ?: view.missingView(R.id.button_text)
        val progress = view.findViewById<CircularProgressIndicator>(R.id.progress)
            ?: view.missingView(R.id.progress)
        binding =
            MoreMenuButtonBinding(view, badge, buttonIcon, buttonLabel, buttonText, progress)

        setBackgroundResource(R.drawable.more_menu_background)
        // Attributes are read only when given, the one at index 1 as button text and the one at
        // index 0 as icon, and the typed array is recycled afterwards.
        attrs?.let {
            context.obtainStyledAttributes(
                it,
                com.velvinor.partner.`R$styleable`.MoreMenuButton,
                0,
                0
            ).apply {
                binding.buttonText.text = getString(1)
                binding.buttonIcon.setImageResource(
                    getResourceId(
                        0,
                        0
                    )
                )
                recycle()
            }
        }
        // Hidden directly, matching isLabelVisible's false default without calling its setter.
        binding.buttonLabel.isVisible = false
    }

    /**
     * Returns Nothing, so it can end each elvis lookup above.
     */
    private fun View.missingView(id: Int): Nothing {
        val name = this.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(name))
    }
}
