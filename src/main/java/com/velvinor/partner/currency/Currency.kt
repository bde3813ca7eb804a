/*
 * Indian-locale currency helpers: the en-IN symbol, two grouping patterns, and a formatter that
 * builds a fresh currency format on each call.
 */
package com.velvinor.partner.currency

import java.text.DecimalFormat
import java.util.Locale

object Currency {
    val CURRENCY: java.util.Currency = java.util.Currency.getInstance(Locale("en", "in"))
    val currencySymbol: String = CURRENCY.symbol

    val CURRENCY_DECIMAL_FORMAT = DecimalFormat("#,##0.00")
    val CURRENCY_DECIMAL_FORMAT_ROUNDED = DecimalFormat("#,##0")

    fun formatCurrency(value: Number, round: Boolean): String = DecimalFormat.getCurrencyInstance(
        Locale("en", "IN")
    ).apply {
        // This drops the decimals by rounding rather than cutting them off.
        if (round) maximumFractionDigits = 0
    }.format(value)
}
