package `in`.pelravex.lending.core.di

import android.content.Context

import androidx.annotation.Keep

/**
 * Hands the application context to the lending graph (CoreApp.initDi).
 */
@Keep
class AppModule(private val context: Context) {

    fun providesContext(): Context = context
}
