/*
 * Language row view that creates its binding once inflation finishes, then copies name and hint
 * into its text views and animates a checkmark. The binding is a lateinit set in onFinishInflate,
 * so the setters and setChecked need inflation to have completed.
 */
package com.velvinor.partner.language_ui

import android.content.Context
import android.util.AttributeSet
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.velvinor.partner.language_ui.databinding.LanguageItemViewBinding

class LanguageItemView(context: Context, attribute: AttributeSet?) : ConstraintLayout(context, attribute, 0, 0) {

    lateinit var binding: LanguageItemViewBinding

    var name: String? = null
        set(value) {
            field = value
            binding.name.text = value
        }

    var hint: String? = null
        set(value) {
            field = value
            binding.hint.text = value
        }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = LanguageItemViewBinding.bind(this)
    }

    fun setChecked(checked: Boolean) {
        // Checked scales the checkmark to full size with an overshoot bounce, and unchecked
        // shrinks it to zero with a smooth ease.
        val scale = if (checked) 1.0f else 0.0f

        ViewCompat.animate(binding.checkmark).apply {
            scaleX(scale)
            scaleY(scale)

            interpolator = when (scale) {
                0.0f -> FastOutSlowInInterpolator()
                else -> OvershootInterpolator()
            }

        }.start()
    }
}
