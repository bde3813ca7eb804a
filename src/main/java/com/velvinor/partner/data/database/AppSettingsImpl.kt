/*
 * Persists app and user settings in a Preferences DataStore, with one typed key per setting. Each
 * getter maps dataStore.data into a Flow that re-emits on every change and uses a default when its
 * key is absent. Each setter writes through edit, which applies its block atomically, so keys
 * written in one block change together for readers. The keys are internal so
 * ShouldAskToOpenDeepLinkCollector can read askForDeepLink from the same snapshots. removeUserData
 * clears the user-scoped keys and leaves device-level ones such as language and version code.
 */
package com.velvinor.partner.data.database

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

import com.velvinor.partner.data.api.model.ContactDetailsImpl
import com.velvinor.partner.data.api.model.PelraVexDetailsImpl
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.ContactDetails
import com.velvinor.partner.domain.PelraVexDetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The delegate creates one DataStore per process for the file "PartnerDataStore". DataStore allows
 * only one active instance per file, so the delegate sits at top level and is not built per call.
 */
val Context.dataStore by preferencesDataStore(name = "PartnerDataStore")

/**
 * The DataStore comes in as a constructor argument, so any instance, such as Context.dataStore,
 * can be supplied.
 */
class AppSettingsImpl(
    private val dataStore: DataStore<Preferences>
): AppSettings {
    // The string given to each key factory is the name stored on disk, so renaming it leaves any
    // value saved under the old name unreadable through the new key.
    internal val appLanguage = stringPreferencesKey("appLanguage")
    internal val boardingDone = booleanPreferencesKey("boardingDone")
    internal val deepLink = stringPreferencesKey("deepLink")
    internal val askForDeepLink = booleanPreferencesKey("askForDeepLink")
    internal val businessId = intPreferencesKey("businessId")
    internal val userId = intPreferencesKey("userId")
    internal val authToken = stringPreferencesKey("authToken")
    internal val acceptedTermsVersion = intPreferencesKey("acceptedTermsVersion")
    internal val acceptedPrivacyVersion = intPreferencesKey("acceptedPrivacyVersion")
    internal val contactNumber = stringPreferencesKey("contactNumber")
    internal val contactEmail = stringPreferencesKey("contactEmail")
    internal val userMobileNumber = stringPreferencesKey("userMobileNumber")
    internal val generalNotificationCount = intPreferencesKey("generalNotificationCount")
    internal val orderNotificationCount = intPreferencesKey("orderNotificationCount")
    internal val loggedIn = booleanPreferencesKey("loggedIn")
    internal val pelraVexAPIKey = stringPreferencesKey("pelraVexAPIKey")
    internal val userPelraVexToken = stringPreferencesKey("userPelraVexToken")
    internal val appVersionCode = intPreferencesKey("appVersionCode")
    internal val userFirmName = stringPreferencesKey("userFirmName")
    internal val userState = stringPreferencesKey("userState")
    internal val isCartExists = booleanPreferencesKey("isCartExists")
    internal val userMailId = stringPreferencesKey("userMailId")
    internal val isShopClaimed = booleanPreferencesKey("isShopClaimed")
    internal val isShopCreated = booleanPreferencesKey("isShopCreated")
    internal val isLoyaltyDiscountDialogShown = booleanPreferencesKey("isLoyaltyDiscountDialogShown")
    internal val isRequestPlaced = booleanPreferencesKey("isRequestPlaced")
    internal val savedAmount = floatPreferencesKey("savedAmount")
    internal val isInventoryAddProductsTooltipShown = booleanPreferencesKey("isInventoryAddProductsTooltipShown")
    internal val isInventoryFilterBrandsTooltipShown = booleanPreferencesKey("isInventoryFilterBrandsTooltipShown")
    internal val isInventoryPriceInputTooltipShown = booleanPreferencesKey("isInventoryPriceInputTooltipShown")
    internal val paymentId = stringPreferencesKey("paymentId")

    // Yields 0 until setAppVersionCode has stored a value.
    override fun getAppVersionCode(): Flow<Int> = dataStore.data.map {
        it[appVersionCode] ?: 0
    }

    // The caller chooses the fallback, so different callers can get different defaults while
    // nothing is stored.
    override fun getLanguage(defaultLang: String): Flow<String> = dataStore.data.map {
        it[appLanguage] ?: defaultLang
    }

    override suspend fun setLanguage(lang: String) {
        dataStore.edit { preferences ->
            preferences[appLanguage] = lang
        }
    }

    override fun isBoardingDone(): Flow<Boolean> = dataStore.data.map {
        it[boardingDone] ?: false
    }

    override suspend fun setBoardingDone(isDone: Boolean) {
        dataStore.edit { preferences ->
            preferences[boardingDone] = isDone
        }
    }

    // Both keys are written in one edit, so a collector never sees the new link paired with the
    // previous ask flag.
    override suspend fun setPendingDeepLink(link: String, askToOpenDeepLink: Boolean) {
        dataStore.edit { preferences ->
            preferences[deepLink] = link
            preferences[askForDeepLink] = askToOpenDeepLink
        }
    }

    // Emits null when no link is stored, for example after clearPendingDeepLink or removeUserData.
    override fun getPendingDeepLink(): Flow<String?> = dataStore.data.map {
        it[deepLink]
    }

    override fun shouldAskToOpenDeepLink(): Flow<Boolean> = dataStore.data.map {
        // An absent flag reads as true, so once clearPendingDeepLink removes it this returns true
        // again.
        it[askForDeepLink] ?: true
    }

    override suspend fun clearPendingDeepLink() {
        dataStore.edit { preferences ->
            preferences.remove(deepLink)
            preferences.remove(askForDeepLink)
        }
    }

    // Stores 0 instead of removing the key; the count getters map both cases to 0.
    override suspend fun clearGeneralNotificationCount() {
        dataStore.edit { preferences ->
            preferences[generalNotificationCount] = 0
        }
    }

    override suspend fun clearOrderNotificationCount() {
        dataStore.edit { preferences ->
            preferences[orderNotificationCount] = 0
        }
    }

    // Both fields come from the same snapshot, and each is null until setContactDetails has run.
    override fun getContactDetails(): Flow<ContactDetails> = dataStore.data.map {
        return@map ContactDetailsImpl(
            phoneNumber = it[contactNumber],
            email = it[contactEmail]
        )
    }

    // Number and email are written in one edit, so getContactDetails never pairs a new number with
    // an old email.
    override suspend fun setContactDetails(contact: String, contactMail: String) {
        dataStore.edit { preferences ->
            preferences[contactNumber] = contact
            preferences[contactEmail] = contactMail
        }
    }

    // Emits null until setUserId has stored an id; getPelraVexDetails also reads this key.
    override fun getUserId(): Flow<Int?> = dataStore.data.map {
        it[userId]
    }

    override suspend fun setUserId(id: Int) {
        dataStore.edit { preferences ->
            preferences[userId] = id
        }
    }

    // Null until setBusinessId runs, and null again after removeUserData.
    override fun getBusinessId(): Flow<Int?> = dataStore.data.map {
        it[businessId]
    }

    override suspend fun setBusinessId(id: Int) {
        dataStore.edit { preferences ->
            preferences[businessId] = id
        }
    }

    override fun getAuthToken(): Flow<String?> = dataStore.data.map {
        it[authToken]
    }

    // The parameter shadows the key field, so this.authToken is needed to reach the key; a bare
    // authToken here would be the String and would not compile as a key.
    override suspend fun setAuthToken(authToken: String) {
        dataStore.edit { preferences ->
            preferences[this.authToken] = authToken
        }
    }

    override suspend fun setAcceptedPrivacyVersion(id: Int) {
        dataStore.edit { preferences ->
            preferences[acceptedPrivacyVersion] = id
        }
    }

    override suspend fun setAcceptedTermsVersion(id: Int) {
        dataStore.edit { preferences ->
            preferences[acceptedTermsVersion] = id
        }
    }

    // An absent key reads as false, the same as a stored false.
    override fun isUserLoggedIn(): Flow<Boolean> = dataStore.data.map { it[loggedIn] ?: false }

    override suspend fun setUserLoggedIn(isLoggedIn: Boolean) {
        dataStore.edit { preferences ->
            preferences[loggedIn] = isLoggedIn
        }
    }

    // All removals and the boardingDone reset happen in one edit, so readers see either the old
    // session or the cleared one. Language, appVersionCode, firm name, state, mail id, cart, shop,
    // dialog, tooltip, saved-amount and paymentId keys are kept. boardingDone is written as false
    // instead of being removed, and isBoardingDone reads both cases as false.
    override suspend fun removeUserData() {
        dataStore.edit { preferences ->
            preferences.remove(deepLink)
            preferences.remove(askForDeepLink)
            preferences.remove(userId)
            preferences.remove(businessId)
            preferences.remove(authToken)
            preferences.remove(contactNumber)
            preferences.remove(contactEmail)
            preferences.remove(acceptedTermsVersion)
            preferences.remove(acceptedPrivacyVersion)
            preferences.remove(userMobileNumber)
            preferences.remove(generalNotificationCount)
            preferences.remove(orderNotificationCount)
            preferences.remove(loggedIn)
            preferences.remove(pelraVexAPIKey)
            preferences.remove(userPelraVexToken)
            preferences[boardingDone] = false
        }
    }

    override fun getUserMobileNumber(): Flow<String?> = dataStore.data.map {
        return@map it[userMobileNumber]
    }

    override suspend fun setUserMobileNumber(mobNumber: String) {
        dataStore.edit { preferences ->
            preferences[userMobileNumber] = mobNumber
        }
    }

    // Typed Int? but never emits null, because an absent key becomes 0.
    override fun getGeneralNotificationCount(): Flow<Int?> = dataStore.data.map {
        return@map it[generalNotificationCount] ?: 0
    }

    // The read and the write happen inside one edit, and DataStore runs edits one after another,
    // so two concurrent increments both count: absent becomes 1, then 2.
    override suspend fun incrementGeneralNotificationCount() {
        dataStore.edit { preferences ->
            val count = preferences[generalNotificationCount] ?: 0
            preferences[generalNotificationCount] = count + 1
        }
    }

    override fun getOrderNotificationCount(): Flow<Int?> = dataStore.data.map {
        return@map it[orderNotificationCount] ?: 0
    }

    override suspend fun incrementOrderNotificationCount() {
        dataStore.edit { preferences ->
            val count = preferences[orderNotificationCount] ?: 0
            preferences[orderNotificationCount] = count + 1
        }
    }

    // customerId is the stored userId as text, so 42 becomes "42". Each missing value becomes an
    // empty string, so an object is built even when nothing is stored.
    override fun getPelraVexDetails(): Flow<PelraVexDetails> = dataStore.data.map {
        return@map PelraVexDetailsImpl(
            customerId = it[userId]?.toString() ?: "",
            apiKey = it[pelraVexAPIKey] ?: "",
            userToken = it[userPelraVexToken] ?: ""
        )
    }

    // Only the key and token are stored; customerId is not written here because getPelraVexDetails
    // derives it from userId.
    override suspend fun setPelraVexDetails(pelraVexDetails: PelraVexDetails) {
        dataStore.edit { preferences ->
            preferences[pelraVexAPIKey] = pelraVexDetails.apiKey
            preferences[userPelraVexToken] = pelraVexDetails.userToken
        }
    }

    // This key is not touched by removeUserData, so the stored code remains after it.
    override suspend fun setAppVersionCode(code: Int) {
        dataStore.edit { preferences ->
            preferences[appVersionCode] = code
        }
    }

    override fun getUserFirmName(): Flow<String?> = dataStore.data.map {
        it[userFirmName]
    }

    override suspend fun setUserFirmName(firmName: String) {
        dataStore.edit { preferences ->
            preferences[userFirmName] = firmName
        }
    }

    override fun getUserStateName(): Flow<String?> = dataStore.data.map {
        it[userState]
    }

    override suspend fun setUserState(stateName: String) {
        dataStore.edit { preferences ->
            preferences[userState] = stateName
        }
    }

    override fun getIsCartExists(): Flow<Boolean> = dataStore.data.map {
        it[isCartExists] ?: false
    }

    override suspend fun setIsCartExists(value: Boolean) {
        dataStore.edit { preferences ->
            preferences[isCartExists] = value
        }
    }

    override fun getUserMailId(): Flow<String?> = dataStore.data.map {
        it[userMailId]
    }

    override suspend fun setUserMailId(mailId: String) {
        dataStore.edit { preferences ->
            preferences[userMailId] = mailId
        }
    }

    // Typed Boolean? but never emits null, because absent reads as false; the flag getters below
    // follow the same rule.
    override fun getIsShopCreated(): Flow<Boolean?> = dataStore.data.map {
        it[isShopCreated] ?: false
    }

    override suspend fun setIsShopCreated(value: Boolean) {
        dataStore.edit { preferences ->
            preferences[isShopCreated] = value
        }
    }

    override fun getIsShopClaimed(): Flow<Boolean?> = dataStore.data.map {
        it[isShopClaimed] ?: false
    }

    override suspend fun setIsShopClaimed(value: Boolean) {
        dataStore.edit { preferences ->
            preferences[isShopClaimed] = value
        }
    }

    override fun getIsLoyaltyDiscountDialogShown(): Flow<Boolean?> = dataStore.data.map {
        it[isLoyaltyDiscountDialogShown] ?: false
    }

    override suspend fun setLoyaltyDiscountDialogShown(value: Boolean) {
        dataStore.edit { preferences ->
            preferences[isLoyaltyDiscountDialogShown] = value
        }
    }

    override fun getIsRequestPlaced(): Flow<Boolean?> = dataStore.data.map {
        it[isRequestPlaced] ?: false
    }

    override suspend fun setRequestPlaced(value: Boolean) {
        dataStore.edit { preferences ->
            preferences[isRequestPlaced] = value
        }
    }

    // An absent amount reads as 0.0f.
    override fun getSavedAmount(): Flow<Float?> = dataStore.data.map {
        it[savedAmount] ?: 0.0f
    }

    override suspend fun setSavedAmount(value: Float) {
        dataStore.edit { preferences ->
            preferences[savedAmount] = value
        }
    }

    override fun isInventoryAddProductsTooltipShown(): Flow<Boolean?> = dataStore.data.map {
        it[isInventoryAddProductsTooltipShown] ?: false
    }

    override suspend fun setInventoryAddProductsTooltipShown(shown: Boolean) {
        dataStore.edit { preferences ->
            preferences[isInventoryAddProductsTooltipShown] = shown
        }
    }

    override fun isInventoryFilterBrandsTooltipShown(): Flow<Boolean?> = dataStore.data.map {
        it[isInventoryFilterBrandsTooltipShown] ?: false
    }

    override suspend fun setInventoryFilterBrandsTooltipShown(shown: Boolean) {
        dataStore.edit { preferences ->
            preferences[isInventoryFilterBrandsTooltipShown] = shown
        }
    }

    override fun isInventoryPriceInputTooltipShown(): Flow<Boolean?> = dataStore.data.map {
        it[isInventoryPriceInputTooltipShown] ?: false
    }

    override suspend fun setInventoryPriceInputTooltipShown(shown: Boolean) {
        dataStore.edit { preferences ->
            preferences[isInventoryPriceInputTooltipShown] = shown
        }
    }

    override fun getPaymentId(): Flow<String?> = dataStore.data.map {
        return@map it[paymentId]
    }

    // As in setAuthToken, this.paymentId selects the key field over the parameter.
    override suspend fun setPaymentId(paymentId: String) {
        dataStore.edit { preferences ->
            preferences[this.paymentId] = paymentId
        }
    }
}
