/*
 * Swaps in a locale-adjusted context in attachBaseContext, before any resources are read, so the
 * activity resolves its strings in the stored language.
 */
package com.velvinor.partner.localization

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.EntryPoints
import dagger.hilt.internal.GeneratedComponentManager

/** An activity shown in the language the user chose, read through the application's component. */
abstract class LocalizationActivity : AppCompatActivity() {

    interface AppSettingsProvider {
        fun getLocalizationActivityDelegate(): LocalizationActivityDelegate
    }

    override fun attachBaseContext(newBase: Context) {
        val application = newBase.applicationContext
        // Only a Hilt-generated application can serve this entry point. Any other application
        // leaves the context unchanged.
        val localized = if (application is GeneratedComponentManager<*>) {
            EntryPoints.get(application, AppSettingsProvider::class.java)
                .getLocalizationActivityDelegate()
                .wrapContext(newBase)
        } else {
            newBase
        }
        super.attachBaseContext(localized)
    }
}
