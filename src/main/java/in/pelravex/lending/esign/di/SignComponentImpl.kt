package `in`.pelravex.lending.esign.di

import dagger.internal.DoubleCheck
import `in`.pelravex.lending.core.di.CoreComponent
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.esign.repository.SignRepository
import `in`.pelravex.lending.esign.repository.SignService
import javax.inject.Provider

/**
 * The e-sign module's graph on the core component, written by hand in the form Dagger generates:
 * the service from the core Retrofit, one repository for the component's life. The preferences
 * are the core component's unless the caller hands in its own.
 */
class SignComponentImpl(
    signModule: SignModule,
    coreComponent: CoreComponent,
    pref: LendingCorePref?
) {
    private val prefProvider: Provider<LendingCorePref> = Provider { pref ?: coreComponent.pref() }

    private val serviceProvider: Provider<SignService> =
        Provider { signModule.provideSignService(coreComponent.retrofit()) }

    val repositoryProvider: Provider<SignRepository> = DoubleCheck.provider(
        Provider { signModule.provideSignRepository(serviceProvider.get(), prefProvider.get()) }
    )

    companion object {
        /** The shared component, built on the core component when none is held yet. */
        @Synchronized
        fun repository(): SignRepository {
            if (SignComponentHolder.component == null) {
                SignComponentHolder.component = SignComponentImpl(
                    SignModule(), `in`.pelravex.lending.core.app.CoreApp.coreComponent, null
                )
            }
            return (SignComponentHolder.component as SignComponentImpl).repositoryProvider.get()
        }
    }
}
