/*
 * Highlights the decline sheet's input box while it has focus. On focus it opens the keyboard and
 * draws a dark stroke on the background shape; on focus loss it removes the stroke.
 */
package com.velvinor.partner.notifications

import android.view.View
import androidx.core.content.ContextCompat
import com.velvinor.lib_ui.utils.showKeyboard
import com.ocd.salesbee.R
import android.graphics.drawable.GradientDrawable

internal class ProductDeclineBottomSheetFocusChangeListener constructor(
    private val sheet: ProductDeclineBottomSheet
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        (sheet.binding.backgroundView.background as GradientDrawable).run {
            if (hasFocus) {
                sheet.binding.inputViewLayout.showKeyboard()
                // The stroke width is 8 pixels.
                setStroke(8, ContextCompat.getColor(sheet.context, R.color.neutrals_black_light))
            } else {
                // A zero width with a transparent color removes the outline entirely.
                setStroke(
                    0,
                    ContextCompat.getColor(sheet.context, android.R.color.transparent)
                )
            }
        }
    }
}
