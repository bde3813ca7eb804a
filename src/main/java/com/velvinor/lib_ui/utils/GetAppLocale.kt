package com.velvinor.lib_ui.utils

import android.view.View
import androidx.core.os.ConfigurationCompat
import java.util.Locale

/** The locale the view's resources are shown in (the app's chosen language). */
fun View.getAppLocale(): Locale =
    ConfigurationCompat.getLocales(resources.configuration)[0] ?: Locale.getDefault()

val View.appLocale: Locale
    @JvmName("appLocaleOf") get() = getAppLocale()
