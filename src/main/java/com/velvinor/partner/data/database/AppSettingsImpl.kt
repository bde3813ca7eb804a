package com.velvinor.partner.data.database

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

/**
 * The top-level delegate gives one DataStore per process for this file name, as DataStore
 * requires.
 */
val Context.dataStore by preferencesDataStore(name = "PartnerDataStore")
