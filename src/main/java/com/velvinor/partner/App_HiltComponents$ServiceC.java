/*
 * Defines the service-scoped Hilt component, which injects FirebaseMessageService through that
 * service's injector interface.
 */
package com.velvinor.partner;

import com.velvinor.partner.fcm.FirebaseMessageService_GeneratedInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class App_HiltComponents$ServiceC implements ServiceComponent, FirebaseMessageService_GeneratedInjector, GeneratedComponent {
}
