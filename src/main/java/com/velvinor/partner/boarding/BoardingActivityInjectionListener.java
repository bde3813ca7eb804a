/*
 * Injects a Hilt_BoardingActivity when its context arrives. It casts the activity's component to
 * BoardingActivity_GeneratedInjector, and the activity's shared injected flag limits this to one
 * call.
 */
package com.velvinor.partner.boarding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class BoardingActivityInjectionListener implements OnContextAvailableListener {
	public final Hilt_BoardingActivity owner;

	public BoardingActivityInjectionListener(final Hilt_BoardingActivity activity) {
		super();
		owner = activity;
	}

	// Injects the activity once, as soon as its context is available.
	@Override
	public void onContextAvailable(final Context context) {
		Hilt_BoardingActivity activity = owner;
		// The context argument is ignored. The flag is set before injecting, so a failed injection
		// is not retried.
		if (!activity.injected) {
			activity.injected = true;
			((BoardingActivity_GeneratedInjector) activity.generatedComponent())
					.injectBoardingActivity((BoardingActivity) activity);
		}
	}
}
