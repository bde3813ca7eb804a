/*
 * Builds the item list for the language-and-about screen from the stored language setting, and
 * writes a new choice back to it. On creation it collects the language code from AppSettings, with
 * "en" as the default. Each distinct code is mapped to one of AppLanguage.APP_LOCALES and turns
 * into a fresh list published through languageAboutItems. storeLanguage saves a locale's language
 * code, resets the localization delegate's cached user language, and then calls back.
 */
package com.velvinor.partner.language_about

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ocd.salesbee.R
import com.velvinor.partner.domain.AppLanguage
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.ProfileRepository
import com.velvinor.partner.language_about.model.LanguageAboutHeadItem
import com.velvinor.partner.language_about.model.LanguageAboutItem
import com.velvinor.partner.language_about.model.LanguageAboutLegalItem
import com.velvinor.partner.language_about.model.LanguageAboutSaveButtonItem
import com.velvinor.partner.language_about.model.LanguageEntryItem
import com.velvinor.partner.localization.LocalizationActivityDelegate
import java.util.Locale
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class LanguageAboutViewModel(
    private val appSettings: AppSettings,
    private val localizationDelegate: LocalizationActivityDelegate,
    internal val profileRepository: ProfileRepository,
) : ViewModel() {
    internal val _selectedLanguage = MutableLiveData<Locale>()
    internal val _languageAboutItems = MutableLiveData<List<LanguageAboutItem>>()

    val languageAboutItems: LiveData<List<LanguageAboutItem>> = _languageAboutItems
    val selectedLanguage: LiveData<Locale> = _selectedLanguage

    init {
        viewModelScope.launch {
            // Collects for as long as viewModelScope lives, and every new language code rebuilds
            // the whole item list (a write of another setting does not drop the user's choice).
            appSettings.getLanguage("en").distinctUntilChanged().collect { languageCode ->
                val currentLocale = AppLanguage.APP_LOCALES.find {
                    // Only the language part is compared, so country or variant is ignored. A code
                    // that matches no entry in APP_LOCALES gives DEFAULT_LOCALE.
                    it.language == Locale(languageCode).language
                } ?: AppLanguage.DEFAULT_LOCALE

                // Makes one entry per app locale, in APP_LOCALES order. Any language other than
                // hi, mr, te or gu is labelled with language_default.
                val languageItems = AppLanguage.APP_LOCALES.map { locale ->
                    val languageName = when (locale.language) {
                        "hi" -> R.string.language_hindi
                        "mr" -> R.string.language_marathi
                        "te" -> R.string.language_telugu
                        "gu" -> R.string.language_gujarati
                        else -> R.string.language_default
                    }
                    // isSelected is true only for DEFAULT_LOCALE, and isEnabled only for the
                    // current locale. For example, a stored "mr" enables the Marathi entry, while
                    // the default-locale entry stays selected.
                    val isSelected = AppLanguage.DEFAULT_LOCALE == locale
                    val isEnabled = currentLocale == locale
                    LanguageEntryItem(locale, languageName, isSelected, isEnabled)
                }

                // The order here is the on-screen order: heading, language entries, save button,
                // the "other" heading, then the legal item.
                val items = ArrayList<LanguageAboutItem>()
                items.add(LanguageAboutHeadItem(R.string.select_your_language))
                items.addAll(languageItems)
                items.add(LanguageAboutSaveButtonItem(currentLocale, currentLocale))
                items.add(LanguageAboutHeadItem(R.string.title_other))
                items.add(LanguageAboutLegalItem)

                // The collect block runs in viewModelScope on the main dispatcher, so it can set
                // value directly.
                _languageAboutItems.value = items
            }
        }
    }

    /**
     * Only locale.language is stored. For example, a locale with language "hi" and country "IN" is
     * saved as "hi".
     */
    fun storeLanguage(locale: Locale, onStoreDone: () -> Unit) {
        viewModelScope.launch {
            appSettings.setLanguage(locale.language)
            // Reset only after setLanguage has returned, so the cached value is never cleared
            // before the write.
            localizationDelegate._userLanguageCache = null
        }.invokeOnCompletion {
            // Called when the job ends, whether it completed or failed
            onStoreDone()
        }
    }
}
