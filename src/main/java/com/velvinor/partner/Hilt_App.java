/*
 * Base application that builds the singleton Hilt component on first request and injects App from
 * it in onCreate, before the superclass onCreate runs.
 */
package com.velvinor.partner;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_App extends Application implements GeneratedComponentManager {

    /**
     * The supplier runs only when the manager first needs the component, giving the context module
     * this application as its context.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerApp_HiltComponents_SingletonC.builder()
                    .applicationContextModule(new ApplicationContextModule(Hilt_App.this))
                    .build();
        }
    });
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag keeps injection to a single pass if onCreate is reached again.
        if (!injected) {
            injected = true;
            ((App_GeneratedInjector) this.generatedComponent()).injectApp((App) this);
        }
        super.onCreate();
    }
}
