/*
 * Row view showing a main text, an optional hint and a chevron, inflated from its own layout and
 * set up from XML attributes. Setting either text property updates the bound views at once.
 * Disabling the view greys its texts, hides the chevron and switches the background to a grey
 * colour.
 */
package com.velvinor.partner.shop.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.ocd.salesbee.R
import com.velvinor.partner.shop.`R$styleable`
import com.velvinor.partner.shop.databinding.DetailsButtonViewBinding

class ShopDetailsButtonView(
    context: Context, attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet, 0, 0) {

    val binding: DetailsButtonViewBinding
    var buttonText: CharSequence? = null
        set(value) {
            field = value
            binding.buttonText.text = value
        }
    var buttonHint: CharSequence? = null
        set(value) {
            field = value
            binding.buttonHint.text = value
            // A null or blank hint such as "  " is hidden, so an empty line takes no space.
            binding.buttonHint.isVisible = !value.isNullOrBlank()
        }

    init {
        val rootView = View.inflate(context, R.layout.details_button_view, this)
        binding = DetailsButtonViewBinding.bind(rootView)
        // Without attributes, as when built from code, both properties stay null and the hint
        // keeps its layout visibility.
        attributeSet?.let {
            val typedArray = context.obtainStyledAttributes(
                attributeSet,
                `R$styleable`.DetailsButtonView,
                0,
                0
            )
            // Indices 1 and 0 pick the styleable's attributes by position, so they must match that
            // declaration's order.
            buttonText = typedArray.getString(1)
            buttonHint = typedArray.getString(0)
            // Recycling hands the typed array back for reuse, so it must come after both reads.
            typedArray.recycle()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.buttonText.isEnabled = enabled
        binding.buttonHint.isEnabled = enabled
        binding.chevron.isVisible = enabled
        binding.rootView.setBackgroundColor(
            ContextCompat.getColor(
                context, if (enabled) R.color.white else R.color.neutrals_grey_100
            )
        )
    }
}
