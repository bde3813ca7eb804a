/*
 * Saves only the locale's language code, then clears the delegate's cached user language.
 */
package com.velvinor.partner.boarding

import java.util.Locale

internal suspend fun LanguagesViewModel.storeLanguage(locale: Locale) {
    appSettings.setLanguage(locale.language)
    localizationDelegate._userLanguageCache = null
}
