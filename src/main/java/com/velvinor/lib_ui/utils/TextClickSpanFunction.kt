package com.velvinor.lib_ui.utils

import androidx.annotation.ColorInt

/** A [TextClickSpan] that runs [action] when the spanned text is tapped. */
fun textClickSpan(underlined: Boolean, @ColorInt color: Int?, action: () -> Unit): TextClickSpan =
    TextClickSpan(action, color, underlined)
