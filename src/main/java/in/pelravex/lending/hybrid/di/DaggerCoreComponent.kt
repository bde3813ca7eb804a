/*
 * Wires the lending graph by hand. Private Provider fields on the outer class supply the context,
 * the stored preferences and a Retrofit client. Each HybridComponentImpl that hybridComponent
 * creates reads those same providers to put the repository and preferences into the ViewModels it
 * injects. Builder gathers the three modules and is reached through builder().
 */
package `in`.pelravex.lending.hybrid.di

import android.content.Context

import dagger.internal.DoubleCheck

import `in`.pelravex.lending.hybrid.PelraVexLending
import `in`.pelravex.lending.hybrid.datamanager.HybridRepository
import `in`.pelravex.lending.hybrid.prefs.LendingCorePref
import `in`.pelravex.lending.hybrid.ui.screens.common.viewmodels.RiskViewModel
import `in`.pelravex.lending.hybrid.ui.screens.permissions.viewmodels.PermissionViewModel
import `in`.pelravex.lending.hybrid.ui.screens.session.viewmodels.PelraVexSessionViewModel

import javax.inject.Provider

import retrofit2.Retrofit

/**
 * CoreComponent's implementation, written by hand in the form Dagger generates (no annotation
 * processing runs here), wired through the module factories beside it. Nothing is kept between
 * provisions except the repository within one HybridComponent (@HybridScope).
 */
internal class DaggerCoreComponent private constructor(
    appModule: AppModule,
    networkModule: NetworkModule,
    storageModule: StorageModule
) : CoreComponent {

    /**
     * Calls providesContext on each get, so every consumer receives the application context that
     * AppModule holds.
     */
    private val contextProvider: Provider<Context> = Provider { appModule.providesContext() }

    private val lendingCorePrefProvider: Provider<LendingCorePref> =
        StorageModule_ProvidesLendingSharedPreferencesFactory.create(storageModule, contextProvider)

    /**
     * Assembles the Retrofit from a Gson converter, an OkHttp client and the preferences used to
     * pick the environment. The client is built from the logging, token, retry and token-expiry
     * interceptors. Both token interceptors share the graph's context and preference providers.
     */
    private val retrofitProvider: Provider<Retrofit> = NetworkModule_ProvidesRetrofitFactory.create(
        networkModule,
        NetworkModule_ProvidesGsonConverterFactoryFactory.create(networkModule),
        NetworkModule_ProvidesOkHttpClientFactory.create(
            networkModule,
            NetworkModule_ProvideLoggingInterceptorFactory.create(networkModule),
            NetworkModule_ProvideTokenInterceptorFactory.create(networkModule, contextProvider, lendingCorePrefProvider),
            NetworkModule_ProvideRetryInterceptorFactory.create(networkModule),
            NetworkModule_ProvideTokenExpiryInterceptorFactory.create(networkModule, contextProvider, lendingCorePrefProvider)
        ),
        lendingCorePrefProvider
    )

    override fun hybridComponent(hybridModule: HybridModule): HybridComponent = HybridComponentImpl(hybridModule)

    /**
     * Inner, so it can reach the outer providers; each instance keeps its own repository provider.
     */
    private inner class HybridComponentImpl(hybridModule: HybridModule) : HybridComponent {

        // DoubleCheck caches the first repository it builds. Within one component instance,
        // PermissionViewModel and PelraVexSessionViewModel injections therefore share that
        // repository, while another instance builds its own.
        private val hybridRepositoryProvider: Provider<HybridRepository> = DoubleCheck.provider(
            HybridModule_GetCartRepositoryFactory.create(
                hybridModule,
                HybridModule_GetCartRemoteFactory.create(
                    hybridModule,
                    HybridModule_GetOnBoardingServiceFactory.create(hybridModule, retrofitProvider)
                ),
                lendingCorePrefProvider
            )
        )

        // The builder has no injected members.
        override fun inject(builder: PelraVexLending.Builder) = Unit

        // Fields are assigned after the ViewModel is constructed, so it must not read them before
        // inject runs.
        override fun inject(viewModel: RiskViewModel) {
            viewModel.pref = lendingCorePrefProvider.get()
        }

        override fun inject(viewModel: PermissionViewModel) {
            viewModel.repo = hybridRepositoryProvider.get()
            viewModel.pref = lendingCorePrefProvider.get()
        }

        override fun inject(viewModel: PelraVexSessionViewModel) {
            viewModel.repo = hybridRepositoryProvider.get()
            viewModel.pref = lendingCorePrefProvider.get()
        }
    }

    class Builder {
        private var appModule: AppModule? = null
        /**
         * Only appModule has no default; while it is null, build throws IllegalStateException with
         * "AppModule must be set".
         */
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
