/*
 * Draws a dark stroke of width 8 around the input view's background while it has focus, and a
 * transparent one when focus leaves.
 */
package com.velvinor.lib_ui.view

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.ocd.salesbee.R

internal class CustomInputViewFocusListener(private val inputView: CustomInputView, private val context: Context) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // While the view reports an error, the stroke is left as it is, so focus changes never
        // overwrite it.
        if (!inputView.hasError) {
            if (hasFocus) {
                inputView.backgroundDrawable.setStroke(8, ContextCompat.getColor(context, R.color.neutrals_black_light))
            } else {
                inputView.backgroundDrawable.setStroke(8, ContextCompat.getColor(context, android.R.color.transparent))
            }
        }
    }

}
