/*
 * Base activity that connects LaunchActivity, a LocalizationActivity subclass, to Hilt's activity
 * component. Fields are injected from a context-available listener registered at construction, so
 * they are set during onCreate before the subclass can use them.
 */
package com.velvinor.partner;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.velvinor.partner.localization.LocalizationActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_LaunchActivity extends LocalizationActivity implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_LaunchActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Once set, the flag means any later context-available event leaves the fields as
                // they are.
                if (!injected) {
                    injected = true;
                    ((LaunchActivity_GeneratedInjector) generatedComponent()).injectLaunchActivity((LaunchActivity) Hilt_LaunchActivity.this);
                }
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check is the fast path; the locked recheck keeps two threads from each
        // building a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels not bound through Hilt fall back to the default factory from the superclass.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
