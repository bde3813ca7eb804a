/*
 * Defines the activity-scoped Hilt component type. By extending each activity's injector interface
 * it can inject AuthenticationActivity, LaunchActivity, BoardingActivity, LanguagesActivity,
 * MainActivity and PaymentActivity. Through its entry points it also supplies default ViewModel
 * factories for activities and builders for fragment components.
 */
package com.velvinor.partner;

import com.velvinor.partner.boarding.BoardingActivity_GeneratedInjector;
import com.velvinor.partner.boarding.LanguagesActivity_GeneratedInjector;
import com.velvinor.partner.home.MainActivity_GeneratedInjector;
import com.velvinor.partner.payment.PaymentActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class App_HiltComponents$ActivityC implements ActivityComponent, AuthenticationActivity_GeneratedInjector, LaunchActivity_GeneratedInjector, BoardingActivity_GeneratedInjector, LanguagesActivity_GeneratedInjector, MainActivity_GeneratedInjector, PaymentActivity_GeneratedInjector, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
