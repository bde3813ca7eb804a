/*
 * Handles focus changes on a feedback input row. It first reports the new focus state to the
 * callback. When the row gains focus, it shows the keyboard and draws an outline on the row's
 * background. When the row loses focus, it removes that outline.
 */
package com.velvinor.partner.order_feedback.delegate

import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputLayout
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.showKeyboard
import com.velvinor.partner.order_feedback.databinding.FeedbackInputViewBinding

class FeedbackInputFocusListener(
    private val onFocusChanged: (Boolean) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<*, *>
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, focus: Boolean) {
        // The callback runs before any styling, so it sees every focus change even if the styling
        // below throws.
        onFocusChanged(focus)
        // Both casts require the holder to be bound with FeedbackInputViewBinding and its
        // backgroundView background to be a GradientDrawable; otherwise a ClassCastException is
        // thrown.
        val mainDrawable = (holder.binding as FeedbackInputViewBinding).backgroundView.background as GradientDrawable
        if (focus) {
            val textInputEditLayout: TextInputLayout = (holder.binding as FeedbackInputViewBinding).inputViewLayout
            textInputEditLayout.showKeyboard()
            mainDrawable.setStroke(8, ContextCompat.getColor(holder.context, R.color.neutrals_black_light))
        } else {
            // A stroke width of 0 with a transparent colour hides the outline added on focus.
            mainDrawable.setStroke(0, ContextCompat.getColor(holder.context, android.R.color.transparent))
        }
    }
}
