package `in`.pelravex.lending.hybrid.di

import `in`.pelravex.lending.hybrid.app.CoreApp

/**
 * Where the lending classes get their injector. Each use opens a new HybridComponent on CoreApp's
 * graph, so what it hands out reads the environment and user stored at that moment (the builder
 * stores them just before the journey opens).
 */
internal object HybridDiHandler {

    val hybridComponent: HybridComponent
        get() = CoreApp.coreComponent.hybridComponent(HybridModule())
}
