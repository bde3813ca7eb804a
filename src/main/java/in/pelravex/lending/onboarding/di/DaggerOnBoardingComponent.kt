/*
 * Builds the onboarding object graph on top of CoreComponent. The builder collects a module and
 * the core component, and the constructor wires providers from them. AppDb is asked of the core
 * component on every request. The upload service and the upload repository are each made once, on
 * first request, and reused after that. The repository's provider takes the service from the
 * service's own provider, so both sit on the core component's Retrofit.
 */
package `in`.pelravex.lending.onboarding.di

import dagger.internal.DoubleCheck

import `in`.pelravex.lending.core.database.AppDb
import `in`.pelravex.lending.core.di.CoreComponent
import `in`.pelravex.lending.onboarding.repository.UploadRepository
import `in`.pelravex.lending.onboarding.repository.UploadService

import javax.inject.Provider

/**
 * OnBoardingComponent's implementation, written by hand in the form Dagger generates for a
 * component that depends on CoreComponent (no annotation processing runs here).
 */
class DaggerOnBoardingComponent private constructor(
    module: OnBoardingModuleBuilder,
    coreComponent: CoreComponent
) : OnBoardingComponent {

    /**
     * Not scoped: each appDb() call asks the core component again, so whether the database is
     * shared is up to CoreComponent.
     */
    private val appDbProvider: Provider<AppDb> = Provider { coreComponent.appDb() }

    /**
     * DoubleCheck makes the module's factory run only on the first get, even when threads race,
     * and then returns that same instance.
     */
    private val uploadServiceProvider: Provider<UploadService> =
        DoubleCheck.provider(Provider { module.providesUploadService(coreComponent.retrofit()) })

    /**
     * Every repository this component hands out is the same one, wrapping the single UploadService
     * from uploadServiceProvider.
     */
    val uploadRepositoryProvider: Provider<UploadRepository> =
        DoubleCheck.provider(Provider { module.providesUploadRepository(uploadServiceProvider.get()) })

    override fun appDb(): AppDb = appDbProvider.get()

    override fun uploadRepository(): UploadRepository = uploadRepositoryProvider.get()

    class Builder {
        private var module: OnBoardingModuleBuilder? = null
        private var coreComponent: CoreComponent? = null

        // A module left unset is replaced by a new OnBoardingModuleBuilder in build; the core
        // component has no such default.
        fun onBoardingModuleBuilder(module: OnBoardingModuleBuilder): Builder = apply { this.module = module }

        fun coreComponent(coreComponent: CoreComponent): Builder = apply { this.coreComponent = coreComponent }

        /** The core graph must be given; the module defaults to a new one. */
        fun build(): OnBoardingComponent = DaggerOnBoardingComponent(
            module ?: OnBoardingModuleBuilder(),
            checkNotNull(coreComponent) { "CoreComponent must be set" }
        )
    }

    companion object {
        fun builder(): Builder = Builder()
    }
}
