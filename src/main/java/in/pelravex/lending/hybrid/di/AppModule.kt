package `in`.pelravex.lending.hybrid.di

import android.content.Context

import androidx.annotation.Keep

import dagger.Module
import dagger.Provides

/**
 * Hands the application context to the lending graph (CoreApp.initDi).
 */
@Keep
@Module
class AppModule(private val context: Context) {

    @Provides
    fun providesContext(): Context = context
}
