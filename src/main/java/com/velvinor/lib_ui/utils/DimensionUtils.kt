package com.velvinor.lib_ui.utils

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Converts this many dp to whole pixels at the display density, rounded to the nearest pixel.
 */
fun Int.getDp(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()
