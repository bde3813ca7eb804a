package com.velvinor.partner.domain

import java.util.Locale

/** The languages the app and the web shop are offered in. */
object AppLanguage {
    val DEFAULT_LOCALE: Locale = Locale("en")

    val APP_LOCALES: List<Locale> = listOf(
        DEFAULT_LOCALE,
        Locale("hi"),
        Locale("gu"),
        Locale("mr"),
        Locale("te")
    )

    val PD_APP_LOCALES: List<Locale> = APP_LOCALES
}
