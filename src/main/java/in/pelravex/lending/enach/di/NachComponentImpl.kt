package `in`.pelravex.lending.enach.di

import dagger.internal.DoubleCheck
import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.core.di.CoreComponent
import `in`.pelravex.lending.enach.repository.EnachRepository
import `in`.pelravex.lending.enach.repository.EnachService
import javax.inject.Provider

/**
 * The e-NACH module's graph on the core component, written by hand in the form Dagger
 * generates: the service from the core Retrofit, one repository for the component's life.
 */
class NachComponentImpl(
    module: NachComponentModule,
    coreComponent: CoreComponent
) {
    private val serviceProvider: Provider<EnachService> =
        Provider { module.provideEnachService(coreComponent.retrofit()) }

    val repositoryProvider: Provider<EnachRepository> = DoubleCheck.provider(
        Provider { module.provideEnachRepository(serviceProvider.get(), coreComponent.pref()) }
    )

    companion object {
        /** The shared component, built on the core component when none is held yet. */
        @Synchronized
        fun repository(): EnachRepository {
            if (NachComponentHolder.component == null) {
                NachComponentHolder.component = NachComponentImpl(NachComponentModule(), CoreApp.coreComponent)
            }
            return (NachComponentHolder.component as NachComponentImpl).repositoryProvider.get()
        }
    }
}
