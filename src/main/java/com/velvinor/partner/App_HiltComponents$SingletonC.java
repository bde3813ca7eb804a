/*
 * Defines the application-wide Hilt component, the root from which the other components here are
 * built. It injects App and DukaanProductRequestNotificationReceiver, and it serves
 * LocalizationActivity's app-settings lookup. It also reports whether the fragment getContext fix
 * is disabled and hands out builders for service and activity-retained components.
 */
package com.velvinor.partner;

import com.velvinor.partner.localization.LocalizationActivity;
import com.velvinor.partner.shop_inventory.product_request.receiver.DukaanProductRequestNotificationReceiver_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class App_HiltComponents$SingletonC implements SingletonComponent, App_GeneratedInjector, LocalizationActivity.AppSettingsProvider, DukaanProductRequestNotificationReceiver_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
}
