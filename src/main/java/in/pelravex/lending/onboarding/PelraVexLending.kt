/*
 * Entry point for the host app. Builder collects credentials, the environment, credit-line values
 * and icons, validates them in build(), writes them to LendingCorePref and returns an instance.
 * That instance's methods hand back Intents from Actions for onboarding, the credit line and
 * repayment. Creating a Builder sets up the shared onboarding Dagger component if there is none
 * yet, and takes the AppDb from it. build() also configures Mixpanel. When the customer id or API
 * key differs from the stored one, build() clears the preferences and starts clearing every
 * database table in the background before it saves the new values.
 */
package `in`.pelravex.lending.onboarding

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.core.database.AppDb
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.core.utils.Actions
import `in`.pelravex.lending.core.utils.getMixpanel
import `in`.pelravex.lending.onboarding.di.ComponentHolder
import `in`.pelravex.lending.onboarding.di.DaggerOnBoardingComponent
import `in`.pelravex.lending.onboarding.di.OnBoardingComponent
import `in`.pelravex.lending.onboarding.di.OnBoardingModuleBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The private constructor means instances come only from Builder.build().
 */
@Keep
class PelraVexLending private constructor() {
    @Keep
    fun getCreditLineIntent(context: Context): Intent? {
        return Actions.openCreditLineIntent(context)
    }

    @Keep
    fun getLendingIntent(context: Context): Intent? {
        return Actions.openOnBoardingIntent(context)
    }

    @Keep
    fun getRepayLendingIntent(context: Context): Intent? {
        return Actions.openPaymentIntent(context)
    }

    @Keep
    data class Builder
    /**
     * Because this is a data class, equality and copy use only context, the sole constructor
     * property.
     */
    constructor(var context: Context) {

        private var apiKey: String? = null

        private var userToken: String? = null

        private var customerId: String? = null


        // Assigned in init from the shared component, so it is ready before build() uses it to
        // clear tables.
        lateinit var appDb: AppDb

        private var spalshIcon: Int? = null
        private var toolbarIcon: Int? = null
        // Stays 0.0 when setCreditLineAmount is never called, and that value is still written to
        // the preferences.
        private var creditLineAmount = 0.0f;
        private var creditLineTransactionId: String? = null;

        // Only the exact string "UAT" changes behaviour in build(); null or any other value takes
        // the tracking branch.
        private var environment: String? = null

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
        fun setSplashIcon(icon: Int): Builder {
            this.spalshIcon = icon
            return this
        }

        @Keep
        fun setToolbarIcon(icon: Int): Builder {
            this.toolbarIcon = icon
            return this
        }


        @Keep
        fun setUserToken(token: String): Builder {
            this.userToken = token
            return this
        }

        @Throws(Exception::class)
        fun build(): PelraVexLending {
            // isNullOrEmpty rejects both unset and empty values, so setPelraVexApiKey,
            // setCustomerId and setUserToken must each get non-empty text before build(). The API
            // key is checked first.
            if (apiKey.isNullOrEmpty()) {
                throw RuntimeException("Api Key cannot be empty")
            }
            if (customerId.isNullOrEmpty()) {
                throw RuntimeException("Customer ID cannot be empty")
            }
            if (userToken.isNullOrEmpty()) {
                throw RuntimeException("User token cannot be empty")
            }
            if (environment == "UAT") {
                getMixpanel(context).optOutTracking()
            } else {
                // Turns tracking back on if it was turned off before, for example by an earlier
                // UAT build, and then identifies the customer.
                if (getMixpanel(context).hasOptedOutTracking()) {
                    getMixpanel(context).optInTracking()
                }
                getMixpanel(context).identify(customerId)
                // Links the people profile to the distinct id that identify has just set.
                getMixpanel(context).people.identify(getMixpanel(context).distinctId)
            }

            /*
             * Clear preferences and database if either the stored customer id or the stored API key differs
             */
            val pref = LendingCorePref(context)
            // Example: stored customer A and new customer B differ, so everything is wiped; the
            // same customer with the same key keeps the stored data.
            if (pref.getLendingCustomerId() != customerId || pref.getApiKey() != apiKey) {
                pref.clearPreference()
                // The clear runs on GlobalScope, so build() can return, and the new preferences
                // can be written, before the clearing finishes.
                GlobalScope.launch {
                    withContext(Dispatchers.IO) {
                        appDb.clearAllTables()
                    }
                }
            }

            // These writes come after clearPreference so the fresh values are not lost; nullable
            // fields such as the transaction id and icons are passed through even when null.
            pref.setSdkLastVersion("288".toInt())
            pref.setUserToken(userToken)
            pref.setLendingCustomerId(customerId)
            pref.setUserKycProcessing(false)
            pref.setEnvironment(environment)
            pref.setApiKey(apiKey)
            pref.setCreditLineAmount(creditLineAmount)
            pref.setCreditLineTransactionId(creditLineTransactionId)
            pref.setSplashIcon(spalshIcon)
            pref.setToolbarIcon(toolbarIcon)


            // The instance holds no state; everything it relies on lives in the preferences
            // written above.
            return PelraVexLending()
        }

        init {
            // The component is created only when ComponentHolder has none, so later Builders reuse
            // the first one.
            if (ComponentHolder.component == null) {
                ComponentHolder.component = DaggerOnBoardingComponent.builder()
                    .coreComponent(CoreApp.coreComponent)
                    .onBoardingModuleBuilder(
                        OnBoardingModuleBuilder()
                    ).build()
            }
            // The cast narrows the stored component so appDb can be read from it.
            appDb = (ComponentHolder.component as OnBoardingComponent).appDb()
        }
    }
}
