package com.velvinor.partner.finance_ui

import com.velvinor.partner.currency.Currency

/** This amount as the app's currency text, with paise (e.g. ₹1,234.50). */
internal fun Float.toCurrencyString(currency: Currency): String = currency.formatCurrency(this, false)
