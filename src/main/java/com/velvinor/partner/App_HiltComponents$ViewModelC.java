/*
 * Defines the ViewModel-scoped Hilt component, whose entry point supplies the ViewModel providers
 * that HiltViewModelFactory looks up.
 */
package com.velvinor.partner;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class App_HiltComponents$ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
