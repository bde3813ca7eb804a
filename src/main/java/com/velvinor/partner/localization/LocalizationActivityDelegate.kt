package com.velvinor.partner.localization

import android.content.Context
import android.content.res.Configuration
import com.velvinor.partner.domain.AppLanguage
import com.velvinor.partner.domain.AppSettings
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Gives each activity's base context the language the user chose. The language is read from the
 * settings once and cached; whoever stores a new language clears the cache.
 */
class LocalizationActivityDelegate(private val appSettings: AppSettings) {

    @Volatile
    var _userLanguageCache: String? = null

    fun getUserLocale(): Locale {
        val language = _userLanguageCache
            ?: runBlocking { appSettings.getLanguage(AppLanguage.DEFAULT_LOCALE.language).first() }
                .also { _userLanguageCache = it }
        return Locale(language)
    }

    fun wrapContext(base: Context): Context {
        val configuration = Configuration(base.resources.configuration)
        configuration.setLocale(getUserLocale())
        return base.createConfigurationContext(configuration)
    }
}
