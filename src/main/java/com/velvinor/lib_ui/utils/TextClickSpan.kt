/*
 * A ClickableSpan that runs a supplied action on tap and styles its text with the given color, or
 * the paint's link color when null, with optional underline.
 */
package com.velvinor.lib_ui.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.annotation.ColorInt

class TextClickSpan(
    private val onClickAction: () -> Unit,
    @ColorInt private val color: Int?,
    private val underlined: Boolean,
) : ClickableSpan() {
    override fun onClick(widget: View) = onClickAction.invoke()

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color ?: ds.linkColor
        ds.isUnderlineText = underlined
    }
}
