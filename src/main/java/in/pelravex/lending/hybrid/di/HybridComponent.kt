/*
 * Declares the member injections of the lending subcomponent. It is opened through
 * CoreComponent.hybridComponent, and its @HybridScope bindings, such as the repository, live as
 * long as one instance of it.
 */
package `in`.pelravex.lending.hybrid.di

import dagger.Subcomponent

import `in`.pelravex.lending.hybrid.PelraVexLending
import `in`.pelravex.lending.hybrid.ui.screens.common.viewmodels.RiskViewModel
import `in`.pelravex.lending.hybrid.ui.screens.permissions.viewmodels.PermissionViewModel
import `in`.pelravex.lending.hybrid.ui.screens.session.viewmodels.PelraVexSessionViewModel

/**
 * Injects the lending module's entry class and ViewModels.
 */
@HybridScope
@Subcomponent(modules = [HybridModule::class])
internal interface HybridComponent {

    fun inject(builder: PelraVexLending.Builder)

    fun inject(viewModel: RiskViewModel)

    fun inject(viewModel: PermissionViewModel)

    fun inject(viewModel: PelraVexSessionViewModel)
}
