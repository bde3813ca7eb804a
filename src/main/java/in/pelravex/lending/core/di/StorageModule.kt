package `in`.pelravex.lending.core.di

import android.content.Context
import androidx.annotation.Keep
import `in`.pelravex.lending.core.prefs.LendingCorePref

// Class to provide an injectable storage -- shared prefs.
@Keep
class StorageModule() {

    /**
     * Each call creates a new LendingCorePref around the given context.
     */
    fun providesLendingSharedPreferences(context: Context): LendingCorePref {
        return LendingCorePref(context)
    }
}
