/*
 * Keeps the session's settings in a Preferences DataStore and reads them back as flows.
 * saveInitialPreferences writes the four session values in one atomic edit, and saveExpired
 * changes just the expiry flag. Each flow maps every new preferences snapshot to its one value, so
 * it emits again after any edit, even an edit of another key.
 */
package `in`.pelravex.bankconnect.prefs

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Declared at top level so that every BankPreferences shares one DataStore for this file name.
 */
private val Context.bankConnectDataStore by preferencesDataStore(name = "bank_connect_preferences")

/** The bank connect session's settings, kept in a DataStore: what PelraVexBankConnect.Builder was given. */
class BankPreferences(context: Context) {

    private val dataStore = context.applicationContext.bankConnectDataStore

    suspend fun saveInitialPreferences(apiKey: String, linkId: String, fromDate: String, toDate: String) {
        dataStore.edit {
            it[API_KEY] = apiKey
            it[LINK_ID] = linkId
            it[FROM_DATE] = fromDate
            it[TO_DATE] = toDate
        }
    }

    /** Keeps whether the client's credits have expired, as the last bank list answer said. */
    suspend fun saveExpired(expired: Boolean) {
        dataStore.edit { it[EXPIRED] = expired }
    }

    // A key that was never saved reads as an empty string, or as false for the expiry flag, so
    // reads made before saveInitialPreferences give those defaults.
    val apiKey: Flow<String> = dataStore.data.map { it[API_KEY] ?: "" }
    val linkId: Flow<String> = dataStore.data.map { it[LINK_ID] ?: "" }
    val startDate: Flow<String> = dataStore.data.map { it[FROM_DATE] ?: "" }
    val endDate: Flow<String> = dataStore.data.map { it[TO_DATE] ?: "" }
    val expiredFlow: Flow<Boolean> = dataStore.data.map { it[EXPIRED] ?: false }

    companion object {
        private val API_KEY = stringPreferencesKey("api_key")
        private val LINK_ID = stringPreferencesKey("link_id")
        private val FROM_DATE = stringPreferencesKey("from_date")
        private val TO_DATE = stringPreferencesKey("to_date")
        private val EXPIRED = booleanPreferencesKey("is_expired")
    }
}
