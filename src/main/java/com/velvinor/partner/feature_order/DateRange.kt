/*
 * Holds a pair of dates, from and to.
 */
package com.velvinor.partner.feature_order

import java.util.Date

data class DateRange(
    val from: Date,
    val to: Date
)
