/*
 * Compound row view that inflates its own layout, binds it, and mirrors two text properties into
 * the bound labels. XML attributes are applied in init through the same setters, so the binding
 * must exist before they run. A null or blank hint hides the hint label, and enabling or disabling
 * the row is passed on to both labels.
 */
package com.velvinor.partner.profile.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.withStyledAttributes
import com.ocd.salesbee.R
import com.velvinor.partner.profile.`R$styleable`
import com.velvinor.partner.profile.databinding.DetailsButtonViewBinding

class DetailsButtonView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0, 0) {

    private val binding: DetailsButtonViewBinding

    var buttonText: CharSequence? = null
        set(value) {
            field = value
            binding.buttonText.text = value
        }

    var buttonHint: CharSequence? = null
        set(value) {
            field = value
            binding.buttonHint.text = value
            // The hint uses GONE rather than INVISIBLE, so a missing hint takes up no layout
            // space.
            binding.buttonHint.visibility = if (value.isNullOrBlank()) GONE else VISIBLE
        }

    init {
        binding = DetailsButtonViewBinding.bind(
            inflate(context, R.layout.details_button_view, this)
        )
        attributeSet?.let {
            context.withStyledAttributes(it, `R$styleable`.DetailsButtonView) {
                // Styleable indices: 1 = button text, 0 = button hint
                buttonText = getString(1)
                buttonHint = getString(0)
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.buttonText.isEnabled = enabled
        binding.buttonHint.isEnabled = enabled
    }
}
