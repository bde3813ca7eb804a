package com.velvinor.lib_ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.core.app.AppOpsManagerCompat
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.moengage.richnotification.R.layout
import com.ocd.salesbee.R

/**
 * Applies the floating bottom button look in code, so text appearance, tint and padding set here
 * override the same values from XML.
 */
internal class FloatingBottomButton(context: Context, attrs: AttributeSet?) : MaterialButton(context, attrs, R.attr.materialButtonStyle) {

    init {
        AppOpsManagerCompat.setTextAppearance(this, com.razorpay.R.style.TextAppearance_AppCompat_Body1)
        typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        setBackgroundResource(R.drawable.button_floating_bottom_background)

        backgroundTintList = ContextCompat.getColorStateList(context, R.color.button_floating_bottom_tint)
        setTextColor(ContextCompat.getColorStateList(context, R.color.button_floating_bottom_text))
        iconTint = ContextCompat.getColorStateList(context, R.color.button_floating_bottom_text)
        iconPadding = layout.getDp(8)
        // Only vertical padding changes; start and end keep what the style set.
        setPaddingRelative(paddingStart, layout.getDp(8), paddingEnd, layout.getDp(8))
    }

}
