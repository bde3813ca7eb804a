/*
 * Base for LanguagesActivity on AppCompatActivity that sets up Hilt injection. The constructor
 * adds a LanguagesActivityInjectionListener, which injects through the component once the context
 * exists. The component comes from an ActivityComponentManager made on first use.
 */
package com.velvinor.partner.boarding;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_LanguagesActivity extends AppCompatActivity implements GeneratedComponentManager {
	public volatile ActivityComponentManager componentManager;
	public final Object componentManagerLock = new Object();
	public boolean injected = false;

	public Hilt_LanguagesActivity() {
		// Adding the listener in the constructor ensures it is present before the context is
		// available.
		addOnContextAvailableListener(new LanguagesActivityInjectionListener(this));
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final Object generatedComponent() {
		// The locked recheck with a volatile field keeps this to a single manager.
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				if (componentManager == null) {
					componentManager = new ActivityComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}
}
