/*
 * Stores the lending SDK's session, loan and UI settings in one private SharedPreferences file,
 * with a setter and getter per key. Writes use apply(), so they are committed asynchronously, but
 * a read made right after already sees the in-memory value. Defaults differ by key, and a getter's
 * default is what callers see after clearPreference or before the first write.
 */
package `in`.pelravex.lending.hybrid.prefs

import android.content.Context
import android.content.SharedPreferences

import androidx.annotation.Keep

import `in`.pelravex.lending.hybrid.R
import `in`.pelravex.lending.hybrid.utils.AutoVerifyOtp

/**
 * All instances open the same named file, so values written through one instance are visible
 * through any other.
 */
@Keep
class LendingCorePref(private val context: Context) {
    private val pref: SharedPreferences = context.getSharedPreferences(
        PREF_NAME, Context.MODE_PRIVATE
    )

    fun clearPreference() {
        // Removes every key at once, including login state and token. Afterwards getEnvironment
        // returns "UAT" and isDeviceConnectEnabled returns true again.
        pref.edit().clear().apply()
    }

    fun setApiKey(key: String?) {
        // Storing null removes the key, so getApiKey then returns the default "" rather than null.
        pref.edit().putString(PREF_API_KEY, key).apply()
    }

    fun getApiKey(): String? {
        return pref.getString(PREF_API_KEY, "")
    }

    fun setEnvironment(environment: String?) {
        pref.edit().putString(PREF_ENVIRONMENT, environment).apply()
    }

    fun getEnvironment(): String? {
        // Falls back to "UAT" when nothing is stored, including after setEnvironment(null).
        return pref.getString(PREF_ENVIRONMENT, "UAT")
    }

    fun setAutoVerifyHash(otpHash: String?) {
        pref.edit().putString(PREF_AUTO_VERIFY_HASH, otpHash).apply()
    }

    fun getAutoVerifyHash(): String? {
        // The default argument is evaluated eagerly, so AutoVerifyOtp computes a hash on every
        // call, even when a stored value exists.
        return pref.getString(PREF_AUTO_VERIFY_HASH, AutoVerifyOtp(context, this).getHash())
    }

    fun setUserKycProcessing(processing: Boolean) {
        pref.edit().putBoolean(PREF_USER_KYC_PROCESSING, processing).apply()
    }

    fun getUserKycProcessing(): Boolean {
        return pref.getBoolean(PREF_USER_KYC_PROCESSING, false)
    }

    fun setLendingCustomerId(customerId: String?) {
        pref.edit().putString(PREF_USER_CUSTOMER_ID, customerId).apply()
    }

    fun getLendingCustomerId(): String? {
        // Null until set; the token and loan getters below also default to null.
        return pref.getString(PREF_USER_CUSTOMER_ID, null)
    }

    fun setUserToken(token: String?) {
        pref.edit().putString(PREF_USER_TOKEN, token).apply()
    }

    fun getUserToken(): String? {
        return pref.getString(PREF_USER_TOKEN, null)
    }

    fun setUserLoggedIn(loggedIn: Boolean) {
        pref.edit().putBoolean(PREF_IS_USER_LOGGED_IN, loggedIn).apply()
    }

    fun isUserLoggedIn(): Boolean {
        return pref.getBoolean(PREF_IS_USER_LOGGED_IN, false)
    }

    fun setCreditLineTransactionId(orderId: String?) {
        pref.edit().putString(PREF_CREDIT_LINE_TRANSACTION_ID, orderId).apply()
    }

    fun getCreditLineTransactionId(): String? {
        return pref.getString(PREF_CREDIT_LINE_TRANSACTION_ID, null)
    }

    fun setActiveLoanId(loanId: String?) {
        pref.edit().putString(PREF_ACTIVE_LOAN_ID, loanId).apply()
    }

    fun getActiveLoanId(): String? {
        return pref.getString(PREF_ACTIVE_LOAN_ID, null)
    }

    fun setCreditLineAmount(amount: Float) {
        // Stored as a 32-bit float, so precision is limited: 1234567.89 reads back as about
        // 1234567.9.
        pref.edit().putFloat(PREF_CREDIT_LINE_AMOUNT, amount).apply()
    }

    fun getCreditLineAmount(): Float {
        return pref.getFloat(PREF_CREDIT_LINE_AMOUNT, 0f)
    }

    fun setSdkLastVersion(lastVersion: Int) {
        pref.edit().putInt(PREF_SDK_LAST_VERSION, lastVersion).apply()
    }

    fun getSdkLastVersion(): Int {
        // Returns 0 when no version has been recorded yet.
        return pref.getInt(PREF_SDK_LAST_VERSION, 0)
    }

    fun setToolbarTitle(title: String?) {
        pref.edit().putString(PREF_TOOLBAR_TITLE, title).apply()
    }

    fun getToolbarTitle(): String? {
        // When unset, falls back to the app_name string resource, resolved on every read.
        return pref.getString(PREF_TOOLBAR_TITLE, context.getString(R.string.app_name))
    }

    fun setFooterIcon(icon: Int?) {
        // A null icon is stored as 0, so the getter cannot tell null from 0 and never returns null
        // despite its Int? type.
        pref.edit().putInt(PREF_TOOLBAR_ICON, icon ?: 0).apply()
    }

    fun getFooterIcon(): Int? {
        return pref.getInt(PREF_TOOLBAR_ICON, 0)
    }

    fun setToolbarHomeIcon(icon: Int?) {
        pref.edit().putInt(PREF_TOOLBAR_HOME_ICON, icon ?: 0).apply()
    }

    fun getToolbarHomeIcon(): Int? {
        return pref.getInt(PREF_TOOLBAR_HOME_ICON, 0)
    }

    fun setToolbarFaqIcon(icon: Int?) {
        pref.edit().putInt(PREF_TOOLBAR_FAQ_ICON, icon ?: 0).apply()
    }

    fun getToolbarFaqIcon(): Int? {
        return pref.getInt(PREF_TOOLBAR_FAQ_ICON, 0)
    }

    fun setToolbarProfileIcon(icon: Int?) {
        pref.edit().putInt(PREF_TOOLBAR_PROFILE_ICON, icon ?: 0).apply()
    }

    fun getToolbarProfileIcon(): Int? {
        return pref.getInt(PREF_TOOLBAR_PROFILE_ICON, 0)
    }

    fun setShowToolbar(isShow: Boolean) {
        pref.edit().putBoolean(PREF_SHOW_TOOL_BAR, isShow).apply()
    }

    fun getShowToolbar(): Boolean {
        // The toolbar is hidden unless setShowToolbar(true) has been called.
        return pref.getBoolean(PREF_SHOW_TOOL_BAR, false)
    }

    fun setDeviceConnectEnabled(isEnabled: Boolean) {
        pref.edit().putBoolean(PREF_DEVICE_CONNECT_ENABLED, isEnabled).apply()
    }

    fun isDeviceConnectEnabled(): Boolean {
        // The only boolean here that defaults to true, so the feature stays on until it is
        // explicitly disabled.
        return pref.getBoolean(PREF_DEVICE_CONNECT_ENABLED, true)
    }

    companion object {
        /**
         * Renaming the file or any key below leaves existing stored values unreachable, and the
         * getters fall back to their defaults.
         */
        private const val PREF_NAME = "lending-shared-preference"
        private const val PREF_IS_USER_LOGGED_IN = "pref-key-is-user-logged-in"
        private const val PREF_USER_TOKEN = "pref-key-user-token"
        private const val PREF_USER_CUSTOMER_ID = "pref-key-customer-id"
        private const val PREF_USER_KYC_PROCESSING = "pref-key-user-kyc-processing"
        private const val PREF_AUTO_VERIFY_HASH = "pref-key-auto-verify-otp-hash"
        private const val PREF_API_KEY = "pref-key-api-key"
        private const val PREF_ENVIRONMENT = "pref-key-lending-environment"
        private const val PREF_ACTIVE_LOAN_ID = "pref-key-active-loan-id"
        private const val PREF_CREDIT_LINE_AMOUNT = "pref-key-credit-line-amount"
        private const val PREF_CREDIT_LINE_TRANSACTION_ID = "pref-key-credit-line-order-id"
        private const val PREF_SDK_LAST_VERSION = "pref-key-sdk-last-version"
        private const val PREF_TOOLBAR_TITLE = "pref-key-toolbar-title"
        private const val PREF_TOOLBAR_ICON = "pref-key-toolbar-icon"
        private const val PREF_TOOLBAR_HOME_ICON = "pref-key-toolbar-home-icon"
        private const val PREF_TOOLBAR_FAQ_ICON = "pref-key-toolbar-faq-icon"
        private const val PREF_TOOLBAR_PROFILE_ICON = "pref-key-toolbar-prof-icon"
        private const val PREF_SHOW_TOOL_BAR = "pref-key-show-toolbar"
        private const val PREF_DEVICE_CONNECT_ENABLED = "pref-device-connect-enabled"
    }
}
