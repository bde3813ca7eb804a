/*
 * Provides the chain service → remote → repository. The HybridApiService that Retrofit creates
 * feeds HybridRemoteHandler, and HybridRepository wraps that handler together with the stored
 * preferences.
 */
package `in`.pelravex.lending.hybrid.di

import dagger.Module
import dagger.Provides

import `in`.pelravex.lending.hybrid.datamanager.HybridBlueprint
import `in`.pelravex.lending.hybrid.datamanager.HybridRemoteHandler
import `in`.pelravex.lending.hybrid.datamanager.HybridRepository
import `in`.pelravex.lending.hybrid.network.HybridApiService
import `in`.pelravex.lending.hybrid.prefs.LendingCorePref

import retrofit2.Retrofit

/**
 * The lending data layer: the backend service, its remote handler and the repository.
 */
@Module
internal class HybridModule {

    @Provides
    fun getOnBoardingService(retrofit: Retrofit): HybridApiService =
        retrofit.create(HybridApiService::class.java)

    @Provides
    fun getCartRemote(service: HybridApiService): HybridBlueprint.Remote = HybridRemoteHandler(service)

    /**
     * The only scoped binding here, so there is one repository per component instance; the service
     * and the remote are unscoped.
     */
    @HybridScope
    @Provides
    fun getCartRepository(remote: HybridBlueprint.Remote, prefs: LendingCorePref): HybridRepository =
        HybridRepository(remote, prefs)
}
