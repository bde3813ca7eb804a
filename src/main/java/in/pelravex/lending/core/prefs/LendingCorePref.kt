/*
 * Keeps the lending module's session and journey state in one private SharedPreferences file, as
 * typed get/set pairs where each pair shares one string key. Getters read with a fixed fallback,
 * so a missing key gives false, 0, 0f, null or a set default instead of an error. Setters write
 * through an editor with apply, which updates the in-memory map at once and saves to disk in the
 * background, so a getter called right after a setter sees the new value. clearPreference wipes
 * every key together and sends all getters back to their fallbacks.
 */
package `in`.pelravex.lending.core.prefs

import android.content.Context
import androidx.annotation.Keep
import `in`.pelravex.lending.core.R
import `in`.pelravex.lending.core.utils.AutoVerifyOtp

@Keep
class LendingCorePref(private val context: Context) {

  /**
   * Every accessor goes through this one file opened in MODE_PRIVATE, so two methods given the
   * same key string would read and overwrite each other's value.
   */
  private val pref =
    context.getSharedPreferences("lending-shared-preference", Context.MODE_PRIVATE)

  /**
   * Removes all keys, not only the login ones: afterwards getEnvironment returns "PROD",
   * getLendingLoanType returns "personal_loan", getApiKey returns the bundled resource value and
   * every flag reads false.
   */
  fun clearPreference() {
    pref.edit().clear().apply()
  }

  fun isUserLoggedIn(): Boolean = pref.getBoolean("pref-key-is-user-logged-in", false)

  /**
   * Because apply only queues the disk write, this returns Unit and a failed save is not reported
   * to the caller.
   */
  fun setUserLoggedIn(isLoggedIn: Boolean) =
    pref.edit().putBoolean("pref-key-is-user-logged-in", isLoggedIn).apply()

  fun getLendingCustomerId(): String? = pref.getString("pref-key-customer-id", null)

  /**
   * Passing null to putString removes the key, so a later getLendingCustomerId returns null rather
   * than a stored empty value.
   */
  fun setLendingCustomerId(customerId: String?) =
    pref.edit().putString("pref-key-customer-id", customerId).apply()

  fun getUserToken(): String? = pref.getString("pref-key-user-token", null)

  fun setUserToken(token: String?) =
    pref.edit().putString("pref-key-user-token", token).apply()

  /**
   * The fallback applies whenever the key is absent, so after setEnvironment(null) removes the key
   * this returns "PROD" again.
   */
  fun getEnvironment(): String? =
    pref.getString("pref-key-lending-environment", "PROD")

  fun setEnvironment(environment: String?) =
    pref.edit().putString("pref-key-lending-environment", environment).apply()

  /**
   * Follows the same rule as getEnvironment, with "personal_loan" as the fallback.
   */
  fun getLendingLoanType(): String? =
    pref.getString("pref-key-pelravex-loan-type", "personal_loan")

  fun setLendingLoanType(loanType: String?) =
    pref.edit().putString("pref-key-pelravex-loan-type", loanType).apply()

  fun getFcmToken(): String? = pref.getString("pref-key-fcm-token", null)

  fun setFcmToken(fcmToken: String?) =
    pref.edit().putString("pref-key-fcm-token", fcmToken).apply()

  /**
   * getInt always returns an Int, so despite the nullable type this is 0, not null, when no icon
   * was saved.
   */
  fun getSplashIcon(): Int? = pref.getInt("pref-key-spash-icon", 0)

  /**
   * A null icon is stored as 0, so setSplashIcon(null) followed by getSplashIcon() gives 0.
   */
  fun setSplashIcon(icon: Int?) = pref.edit().putInt("pref-key-spash-icon", icon ?: 0)
    .apply()

  fun getToolbarIcon(): Int? = pref.getInt("pref-key-toolbar-icon", 0)

  fun setToolbarIcon(icon: Int?) = pref.edit().putInt("pref-key-toolbar-icon", icon ?: 0)
    .apply()

  fun getSelfieUri(): String? = pref.getString("pref-key-selfie_uri", null)

  fun setSelfieUri(selfieUri: String?) =
    pref.edit().putString("pref-key-selfie_uri", selfieUri).apply()

  fun getDynamicDocumentStatus(): String? =
    pref.getString("pref-key-dynamic-kyc-document-status", null)

  fun setDynamicDocumentStatus(status: String?) =
    pref.edit().putString("pref-key-dynamic-kyc-document-status", status).apply()

  fun getSdkLastVersion(): Int = pref.getInt("pref-key-sdk-last-version", 0)

  fun setSdkLastVersion(versionCode: Int) =
    pref.edit().putInt("pref-key-sdk-last-version", versionCode).apply()

  fun getCurrentAddressStatus(): Boolean = pref.getBoolean("pref-key-current_address", false)

  fun setCurrentAddressStatus(status: Boolean) =
    pref.edit().putBoolean("pref-key-current_address", status).apply()

  fun getPhotoStatus(): Boolean = pref.getBoolean("pref-key-photo", false)

  fun setPhotoStatus(status: Boolean) =
    pref.edit().putBoolean("pref-key-photo", status).apply()

  fun getAddressProofStatus(): Boolean = pref.getBoolean("pref-key-address-proof", false)

  fun setAddressProofStatus(status: Boolean) =
    pref.edit().putBoolean("pref-key-address-proof", status).apply()

  fun getUserKycProcessing(): Boolean = pref.getBoolean("pref-key-user-kyc-processing", false)

  fun setUserKycProcessing(isProcessing: Boolean) =
    pref.edit().putBoolean("pref-key-user-kyc-processing", isProcessing).apply()

  fun getUserBankProcessing(): Boolean = pref.getBoolean("pref-key-user-bank-processing", false)

  fun setUserBankProcessing(isProcessing: Boolean) =
    pref.edit().putBoolean("pref-key-user-bank-processing", isProcessing).apply()

  fun getUserBankFailed(): Boolean = pref.getBoolean("pref-key-user-bank-failed", false)

  fun setUserBankFailed(isFailed: Boolean) =
    pref.edit().putBoolean("pref-key-user-bank-failed", isFailed).apply()

  fun getLoanApproved(): Boolean = pref.getBoolean("pref-key-loan-approved", false)

  fun setLoanApproved(loanApproved: Boolean) =
    pref.edit().putBoolean("pref-key-loan-approved", loanApproved).apply()

  fun getUserEnachProcessing(): Boolean = pref.getBoolean("pref-key-user-enach-processing"
    , false)

  fun setUserEnachProcessing(isProcessing: Boolean) =
    pref.edit().putBoolean("pref-key-user-enach-processing", isProcessing).apply()

  fun getLoanJourneyCompleted(): Boolean = pref.getBoolean("pref-key-loan-journey-completed", false)

  fun setLoanJourneyCompleted(completed: Boolean) =
    pref.edit().putBoolean("pref-key-loan-journey-completed", completed).apply()

  fun getAwaitStateTitle(): String? = pref.getString("pref-key-await-state-title", null)

  fun setAwaitStateTitle(title: String?) =
    pref.edit().putString("pref-key-await-state-title", title).apply()

  fun getAwaitStateDescription(): String? =
    pref.getString("pref-key-await-state-description", null)

  fun setAwaitStateDescription(description: String?) =
    pref.edit().putString("pref-key-await-state-description", description).apply()

  /**
   * Returns 0f both when no amount was saved and when 0 was saved, so a caller cannot tell the two
   * apart.
   */
  fun getCreditLineAmount(): Float = pref.getFloat("pref-key-credit-line-amount", 0f)

  fun setCreditLineAmount(amount: Float) =
    pref.edit().putFloat("pref-key-credit-line-amount", amount).apply()

  fun getCreditLineTransactionId(): String? =
    pref.getString("pref-key-credit-line-order-id", null)

  fun setCreditLineTransactionId(transactionId: String?) =
    pref.edit().putString("pref-key-credit-line-order-id", transactionId).apply()

  fun getApplicationAnalysing(): Boolean =
    pref.getBoolean("pref-key-application-processing", false)

  fun setApplicationAnalysing(isAnalysing: Boolean) =
    pref.edit().putBoolean("pref-key-application-processing", isAnalysing).apply()

  /**
   * Kotlin evaluates the fallback argument before the lookup, so on every call a new AutoVerifyOtp
   * is built with this instance and getHash runs, even when a stored hash already exists.
   */
  fun getAutoVerifyHash(): String? =
    pref.getString("pref-key-auto-verify-otp-hash", AutoVerifyOtp(context, this).getHash())

  fun setAutoVerifyHash(hashString: String?) =
    pref.edit().putString("pref-key-auto-verify-otp-hash", hashString).apply()

  /**
   * Until setApiKey stores a value, the key comes from the bundled string resource; a stored value
   * then wins over the resource, and setApiKey(null) removes it so the resource value comes back.
   */
  fun getApiKey(): String? = pref.getString("pref-key-api-key", context.getString(R.string.pelravex_api_key))

  fun setApiKey(hashString: String?) =
    pref.edit().putString("pref-key-api-key", hashString).apply()

  fun getEkycFlow(): Boolean = pref.getBoolean("pref-key-ekyc-flow", false)

  fun setEkycFlow(isEkyc: Boolean) =
    pref.edit().putBoolean("pref-key-ekyc-flow", isEkyc).apply()

  fun getPaymentID(): String? = pref.getString("pref-key-payment-id", null)

  fun setPaymentID(paymentId: String?) =
    pref.edit().putString("pref-key-payment-id", paymentId).apply()

  fun getLivenessVerified(): Boolean = pref.getBoolean("pref-key-user-liveness-verified",
    false)

  fun setLivenessVerified(isVerified: Boolean) =
    pref.edit().putBoolean("pref-key-user-liveness-verified", isVerified).apply()

  fun getReUploadKyc(): Boolean = pref.getBoolean("pref-key-reupload-kyc", false)

  fun setReUploadKyc(isReUpload: Boolean) =
    pref.edit().putBoolean("pref-key-reupload-kyc", isReUpload).apply()

  fun getShowHelpOnDashboard(): Boolean = pref.getBoolean("pref-key-show-help", false)

  fun setShowHelpOnDashboard(isShowHelp: Boolean) =
    pref.edit().putBoolean("pref-key-show-help", isShowHelp).apply()

  fun getActiveLoanId(): String? = pref.getString("pref-key-active-loan-id",
    null)

  fun setActiveLoanId(loanId: String?) =
    pref.edit().putString("pref-key-active-loan-id", loanId).apply()

  fun getBankConnectProcessing(): Boolean = pref.getBoolean("pref-key-bankconnect-result",
    false)

  fun setBankConnectProcessing(isBankConnectProcessing: Boolean) =
    pref.edit().putBoolean("pref-key-bankconnect-result",
      isBankConnectProcessing).apply()

  fun getActiveLoanAmount(): Float = pref.getFloat("pref-key-active-loan-amount", 0f)

  fun setActiveLoanAmount(loanAmount: Float) =
    pref.edit().putFloat("pref-key-active-loan-amount", loanAmount).apply()

  /**
   * user otp verification
   */
  fun getUserPostLoanOtpVerified(): Boolean =
    pref.getBoolean("pref-key-user-post-loan-otp-verified", false)

  fun setUserPostLoanOtpVerified(isVerified: Boolean) =
    pref.edit().putBoolean("pref-key-user-post-loan-otp-verified", isVerified).apply()

  fun getActiveLoanApplicationNumber(): String? = pref.getString("pref-key-active-loan-application-number",
    null)

  fun setActiveLoanApplicationNumber(loanApplicationNumber: String?) =
    pref.edit().putString("pref-key-active-loan-application-number",
      loanApplicationNumber).apply()
}
