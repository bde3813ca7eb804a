/*
 * Declares the app's persisted settings as pairs of a flow getter and a suspending setter, plus
 * clear and increment calls for the two notification counters. Many getters have nullable element
 * types. The extension properties in AppSettingsProperties replace null with 0, "" or false for
 * several of them.
 */
package com.velvinor.partner.domain

import kotlinx.coroutines.flow.Flow

/**
 * The app's stored settings and session data. Getters are flows of the stored value; setters
 * write it.
 */
interface AppSettings {

    fun getAppVersionCode(): Flow<Int>

    suspend fun setAppVersionCode(code: Int)

    fun getLanguage(defaultLang: String): Flow<String>

    suspend fun setLanguage(lang: String)

    fun isBoardingDone(): Flow<Boolean>

    suspend fun setBoardingDone(isDone: Boolean)

    /**
     * Stores the link together with its ask flag. getPendingDeepLink and shouldAskToOpenDeepLink
     * read them back, and clearPendingDeepLink removes the link.
     */
    suspend fun setPendingDeepLink(link: String, askToOpenDeepLink: Boolean)

    fun getPendingDeepLink(): Flow<String?>

    fun shouldAskToOpenDeepLink(): Flow<Boolean>

    suspend fun clearPendingDeepLink()

    suspend fun clearGeneralNotificationCount()

    suspend fun clearOrderNotificationCount()

    fun getContactDetails(): Flow<ContactDetails>

    suspend fun setContactDetails(contact: String, contactMail: String)

    fun getUserId(): Flow<Int?>

    suspend fun setUserId(id: Int)

    /**
     * Read through the businessId extension, a missing id becomes 0, and UpdateShopStatusesWorker
     * then does nothing.
     */
    fun getBusinessId(): Flow<Int?>

    suspend fun setBusinessId(id: Int)

    fun getAuthToken(): Flow<String?>

    suspend fun setAuthToken(authToken: String)

    suspend fun setAcceptedPrivacyVersion(id: Int)

    suspend fun setAcceptedTermsVersion(id: Int)

    fun isUserLoggedIn(): Flow<Boolean>

    suspend fun setUserLoggedIn(isLoggedIn: Boolean)

    /** Removes the signed-in user's session data. */
    suspend fun removeUserData()

    fun getUserMobileNumber(): Flow<String?>

    suspend fun setUserMobileNumber(mobNumber: String)

    fun getGeneralNotificationCount(): Flow<Int?>

    /**
     * There is no setter for this counter; it moves only through this increment and
     * clearGeneralNotificationCount.
     */
    suspend fun incrementGeneralNotificationCount()

    fun getOrderNotificationCount(): Flow<Int?>

    suspend fun incrementOrderNotificationCount()

    fun getPelraVexDetails(): Flow<PelraVexDetails>

    suspend fun setPelraVexDetails(pelraVexDetails: PelraVexDetails)

    fun getUserFirmName(): Flow<String?>

    suspend fun setUserFirmName(firmName: String)

    fun getUserStateName(): Flow<String?>

    suspend fun setUserState(stateName: String)

    /**
     * Unlike most flags here, its element type is not nullable, so the isCartExists extension
     * passes it through unchanged.
     */
    fun getIsCartExists(): Flow<Boolean>

    suspend fun setIsCartExists(value: Boolean)

    fun getUserMailId(): Flow<String?>

    suspend fun setUserMailId(mailId: String)

    fun getIsShopCreated(): Flow<Boolean?>

    suspend fun setIsShopCreated(value: Boolean)

    fun getIsShopClaimed(): Flow<Boolean?>

    suspend fun setIsShopClaimed(value: Boolean)

    /**
     * The isLoyaltyDiscountDialogShown extension reads a null from here as false.
     */
    fun getIsLoyaltyDiscountDialogShown(): Flow<Boolean?>

    suspend fun setLoyaltyDiscountDialogShown(value: Boolean)

    fun getIsRequestPlaced(): Flow<Boolean?>

    suspend fun setRequestPlaced(value: Boolean)

    fun getSavedAmount(): Flow<Float?>

    suspend fun setSavedAmount(value: Float)

    fun isInventoryAddProductsTooltipShown(): Flow<Boolean?>

    suspend fun setInventoryAddProductsTooltipShown(shown: Boolean)

    fun isInventoryFilterBrandsTooltipShown(): Flow<Boolean?>

    suspend fun setInventoryFilterBrandsTooltipShown(shown: Boolean)

    fun isInventoryPriceInputTooltipShown(): Flow<Boolean?>

    suspend fun setInventoryPriceInputTooltipShown(shown: Boolean)

    fun getPaymentId(): Flow<String?>

    suspend fun setPaymentId(paymentId: String)
}
