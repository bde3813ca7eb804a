package `in`.pelravex.lending.core.di

import android.content.Context

import dagger.internal.DoubleCheck

import `in`.pelravex.lending.core.api.TokenExpiryInterceptor_Factory
import `in`.pelravex.lending.core.api.TokenInterceptor_Factory
import `in`.pelravex.lending.core.database.AppDb
import `in`.pelravex.lending.core.prefs.LendingCorePref

import javax.inject.Provider

import retrofit2.Retrofit

/**
 * CoreComponent's implementation, written by hand in the form Dagger generates (no annotation
 * processing runs here), wired through the interceptor factories beside the API classes. The
 * Retrofit client and the database are made once per component; the preferences wrapper is new on
 * each provision (it holds no state of its own).
 */
internal class DaggerCoreComponent private constructor(
    appModule: AppModule,
    networkModule: NetworkModule,
    storageModule: StorageModule
) : CoreComponent {

    private val contextProvider: Provider<Context> = Provider { appModule.providesContext() }

    private val lendingCorePrefProvider: Provider<LendingCorePref> =
        Provider { storageModule.providesLendingSharedPreferences(contextProvider.get()) }

    private val retrofitProvider: Provider<Retrofit> = DoubleCheck.provider(Provider {
        networkModule.providesRetrofit(
            networkModule.providesGsonConverterFactory(),
            networkModule.providesOkHttpClient(
                networkModule.provideLoggingInterceptor(),
                TokenInterceptor_Factory.create(contextProvider, lendingCorePrefProvider).get(),
                networkModule.provideRetryInterceptor(),
                TokenExpiryInterceptor_Factory.create(contextProvider, lendingCorePrefProvider).get()
            ),
            lendingCorePrefProvider.get()
        )
    })

    private val appDbProvider: Provider<AppDb> = DoubleCheck.provider(Provider { AppDb.build(contextProvider.get()) })

    override fun context(): Context = contextProvider.get()

    override fun retrofit(): Retrofit = retrofitProvider.get()

    override fun pref(): LendingCorePref = lendingCorePrefProvider.get()

    override fun appDb(): AppDb = appDbProvider.get()

    class Builder {
        private var appModule: AppModule? = null
        private var networkModule: NetworkModule? = null
        private var storageModule: StorageModule? = null

        fun appModule(appModule: AppModule): Builder = apply { this.appModule = appModule }

        fun networkModule(networkModule: NetworkModule): Builder = apply { this.networkModule = networkModule }

        fun storageModule(storageModule: StorageModule): Builder = apply { this.storageModule = storageModule }

        /**
         * AppModule must be given (it holds the context); the other modules default to new ones.
         */
        fun build(): CoreComponent = DaggerCoreComponent(
            checkNotNull(appModule) { "AppModule must be set" },
            networkModule ?: NetworkModule(),
            storageModule ?: StorageModule()
        )
    }

    companion object {
        fun builder(): Builder = Builder()
    }
}
