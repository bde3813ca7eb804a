/*
 * Injects a Hilt_LanguagesActivity once its context is available. It casts the activity's
 * component to LanguagesActivity_GeneratedInjector and checks the activity's injected flag so
 * injection happens only once.
 */
package com.velvinor.partner.boarding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class LanguagesActivityInjectionListener implements OnContextAvailableListener {
	public final Hilt_LanguagesActivity owner;

	public LanguagesActivityInjectionListener(final Hilt_LanguagesActivity activity) {
		super();
		owner = activity;
	}

	// Injects the activity once, as soon as its context is available.
	@Override
	public void onContextAvailable(final Context context) {
		Hilt_LanguagesActivity activity = owner;
		// The passed context goes unused. Because the flag is set before the call, a failed
		// injection is not repeated.
		if (!activity.injected) {
			activity.injected = true;
			((LanguagesActivity_GeneratedInjector) activity.generatedComponent())
					.injectLanguagesActivity((LanguagesActivity) activity);
		}
	}
}
