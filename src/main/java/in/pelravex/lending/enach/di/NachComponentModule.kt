/*
 * Supplies the e-NACH service, which wraps a Retrofit-built EnachApiService, and the repository
 * that uses it with the SDK's preferences; NachComponentImpl calls these providers itself.
 */
package `in`.pelravex.lending.enach.di

import dagger.Module
import dagger.Provides
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.enach.network.EnachApiService
import `in`.pelravex.lending.enach.repository.EnachRepository
import `in`.pelravex.lending.enach.repository.EnachService
import retrofit2.Retrofit

/**
 * The e-NACH data layer: the backend service and the repository over it.
 */
@Module
class NachComponentModule {

    @Provides
    fun provideEnachService(retrofit: Retrofit): EnachService =
        EnachService(retrofit.create(EnachApiService::class.java))

    /**
     * Builds a new repository on each call; NachComponentImpl keeps a single one through
     * DoubleCheck.
     */
    @Provides
    fun provideEnachRepository(service: EnachService, pref: LendingCorePref): EnachRepository =
        EnachRepository(service, pref)
}
