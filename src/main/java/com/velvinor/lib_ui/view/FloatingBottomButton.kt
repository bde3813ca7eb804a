/*
 * A Material button set up in its constructor for a floating bottom action, with a body text
 * appearance, a medium sans-serif face, a custom background and tints that follow its state.
 */
package com.velvinor.lib_ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.google.android.material.button.MaterialButton
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.getDp

internal class FloatingBottomButton(context: Context, attrs: AttributeSet?) : MaterialButton(context, attrs, R.attr.materialButtonStyle) {

    init {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppCompat_Body1)
        typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        setBackgroundResource(R.drawable.button_floating_bottom_background)

        // Tint, text and icon colors come from color state lists, so they change with the button's
        // drawable state; text and icon share one list.
        backgroundTintList = ContextCompat.getColorStateList(context, R.color.button_floating_bottom_tint)
        setTextColor(ContextCompat.getColorStateList(context, R.color.button_floating_bottom_text))
        iconTint = ContextCompat.getColorStateList(context, R.color.button_floating_bottom_text)
        iconPadding = 8.getDp()
        // Only vertical padding is forced to 8 dp; start and end padding from the layout are kept.
        setPaddingRelative(paddingStart, 8.getDp(), paddingEnd, 8.getDp())
    }

}
