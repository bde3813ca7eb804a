/*
 * Builds the configuration that a hybrid lending screen reads from stored preferences, and hands
 * out an Intent to open that screen. Builder collects values through chained setters. build()
 * checks the required ones, resets stored data when the customer or api key changed, and then
 * writes every value into LendingCorePref before it returns an instance. Because getLendingIntent
 * is only reachable from build()'s result, the preferences are always written before an intent is
 * created.
 */
package `in`.pelravex.lending.hybrid

import android.content.Context
import android.content.Intent

import androidx.annotation.Keep

import `in`.pelravex.lending.hybrid.di.HybridDiHandler
import `in`.pelravex.lending.hybrid.prefs.LendingCorePref
import `in`.pelravex.lending.hybrid.utils.Actions

/**
 * The constructor is private, so an instance only comes from Builder.build().
 */
@Keep
class PelraVexLending private constructor() {

    /**
     * The instance holds no state, so the opened screen relies entirely on what build() stored.
     */
    @Keep
    fun getLendingIntent(context: Context): Intent {
        return Actions.openHybridIntent(context)
    }

    @Keep
    data class Builder(
        var context: Context
    ) {

        private var apiKey: String? = null
        private var customerId: String? = null
        private var userToken: String? = null
        private var environment: String? = null
        private var toolbarConfig: ToolbarConfig? = null
        private var showToolbar = false
        private var creditLineAmount = 0f
        private var creditLineTransactionId: String? = null
        private var isDeviceConnectEnabled = false

        /**
         * The property initializers above run first, so isDeviceConnectEnabled defaults to true
         * and only enableDeviceConnect(false) turns it off.
         */
        init {
            HybridDiHandler.hybridComponent.inject(this)
            isDeviceConnectEnabled = true
        }

        /**
         * Throws RuntimeException for a null or empty api key, customer ID or user token, checked
         * in that order.
         */
        fun build(): PelraVexLending {
            if (apiKey.isNullOrEmpty()) {
                throw RuntimeException("Api Key cannot be empty")
            }
            if (customerId.isNullOrEmpty()) {
                throw RuntimeException("Customer ID cannot be empty")
            }
            if (userToken.isNullOrEmpty()) {
                throw RuntimeException("User token cannot be empty")
            }
            val prefs = LendingCorePref(context)
            // Stored data is reset when either the customer or the api key differs
            if (prefs.getLendingCustomerId() != customerId || prefs.getApiKey() != apiKey) {
                // The clear runs before the writes below; in the reverse order it would wipe the
                // new values.
                prefs.clearPreference()
            }
            prefs.setSdkLastVersion("304".toInt())
            // Every value is written on each build, so an uncalled setter overwrites an older
            // stored value with its default, e.g. creditLineAmount becomes 0f.
            prefs.setUserToken(userToken)
            prefs.setLendingCustomerId(customerId)
            prefs.setUserKycProcessing(false)
            prefs.setEnvironment(environment)
            prefs.setApiKey(apiKey)
            prefs.setCreditLineAmount(creditLineAmount)
            prefs.setCreditLineTransactionId(creditLineTransactionId)
            prefs.setDeviceConnectEnabled(isDeviceConnectEnabled)
            // Without a ToolbarConfig, all four toolbar values are stored as null.
            prefs.setToolbarProfileIcon(toolbarConfig?.profileIconRes)
            prefs.setToolbarFaqIcon(toolbarConfig?.faqIconRes)
            prefs.setToolbarHomeIcon(toolbarConfig?.homeIcon)
            prefs.setToolbarTitle(toolbarConfig?.title)
            prefs.setShowToolbar(showToolbar)

            return PelraVexLending()
        }

        @Keep
        fun enableDeviceConnect(isDeviceConnectEnabled: Boolean): Builder {
            this.isDeviceConnectEnabled = isDeviceConnectEnabled
            return this
        }


        @Keep
        fun setCreditLineAmount(creditLineAmount: Float): Builder {
            this.creditLineAmount = creditLineAmount
            return this
        }

        @Keep
        fun setCreditLineTransactionId(orderID: String): Builder {
            this.creditLineTransactionId = orderID
            return this
        }

        @Keep
        fun setCustomerId(id: String): Builder {
            this.customerId = id
            return this
        }

        @Keep
        fun setPelraVexApiKey(key: String): Builder {
            this.apiKey = key
            return this
        }

        @Keep
        fun setLendingEnvironment(env: String): Builder {
            this.environment = env
            return this
        }

        @Keep
        fun setToolBarConfig(toolbarConfig: ToolbarConfig): Builder {
            this.toolbarConfig = toolbarConfig
            return this
        }

        @Keep
        fun setUserToken(token: String): Builder {
            this.userToken = token
            return this
        }

        @Keep
        fun showToolbar(showToolbar: Boolean): Builder {
            this.showToolbar = showToolbar
            return this
        }
    }
}
