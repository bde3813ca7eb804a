package `in`.pelravex.lending.hybrid.di

import dagger.Component

/**
 * The lending module's graph, built by CoreApp.initDi (DaggerCoreComponent is its hand-written
 * implementation).
 */
@Component(modules = [AppModule::class, NetworkModule::class, StorageModule::class])
internal interface CoreComponent {

    fun hybridComponent(hybridModule: HybridModule): HybridComponent
}
