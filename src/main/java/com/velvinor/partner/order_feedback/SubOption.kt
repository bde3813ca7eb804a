/*
 * Holds the string resource id for one option's label.
 */
package com.velvinor.partner.order_feedback

import androidx.annotation.StringRes

data class SubOption(
    @StringRes
    val text: Int
)
