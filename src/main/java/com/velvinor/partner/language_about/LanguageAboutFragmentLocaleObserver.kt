/*
 * Watches the locale LiveData for LanguageAboutFragment and, on each emitted locale, compares it
 * with the fragment's initialLocale.
 */
package com.velvinor.partner.language_about

import androidx.lifecycle.Observer
import java.util.Locale

class LanguageAboutFragmentLocaleObserver(
    private val fragment: LanguageAboutFragment
) : Observer<Locale> {

    override fun onChanged(locale: Locale) {
        with(fragment) {
            // The comparison result is not acted on
            if (initialLocale != locale) {
            }
        }
    }
}
