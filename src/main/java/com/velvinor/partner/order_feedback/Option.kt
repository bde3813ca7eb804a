/*
 * Holds one reason's text and subtitle string resources plus its sub-options.
 */
package com.velvinor.partner.order_feedback

import androidx.annotation.StringRes

data class Option(
    @StringRes val text: Int,
    @StringRes val subTitle: Int,
    val subOptions: List<SubOption>
)
