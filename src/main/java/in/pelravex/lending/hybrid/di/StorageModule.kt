package `in`.pelravex.lending.hybrid.di

import android.content.Context

import androidx.annotation.Keep

import dagger.Module
import dagger.Provides

import `in`.pelravex.lending.hybrid.prefs.LendingCorePref

// Class to provide an injectable storage -- shared prefs.
@Keep
@Module
class StorageModule {

    /**
     * Each call creates a new LendingCorePref around the given context.
     */
    @Provides
    fun providesLendingSharedPreferences(context: Context): LendingCorePref {
        return LendingCorePref(context)
    }
}
