/*
 * Tells Dagger how to build the e-sign service from the core Retrofit, and the repository from
 * that service and the preferences. SignComponentImpl calls both methods by hand through its
 * providers.
 */
package `in`.pelravex.lending.esign.di

import dagger.Module
import dagger.Provides
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.esign.network.SignApiService
import `in`.pelravex.lending.esign.repository.SignRepository
import `in`.pelravex.lending.esign.repository.SignService
import retrofit2.Retrofit

/**
 * The e-sign data layer: the backend service and the repository over it.
 */
@Module
class SignModule {

    /**
     * Retrofit creates the SignApiService implementation, and SignService wraps it.
     */
    @Provides
    fun provideSignService(retrofit: Retrofit): SignService =
        SignService(retrofit.create(SignApiService::class.java))

    @Provides
    fun provideSignRepository(service: SignService, pref: LendingCorePref): SignRepository =
        SignRepository(service, pref)
}
