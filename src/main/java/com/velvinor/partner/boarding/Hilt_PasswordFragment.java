/*
 * Prepares PasswordFragment for Hilt. On attach it wraps the host context in a wrapper bound to
 * itself, then injects once through PasswordFragment_GeneratedInjector, using the component from a
 * FragmentComponentManager made on first request. That wrapper serves getContext and the layout
 * inflater. Either onAttach overload may run first, and guards turn the repeat into a no-op.
 */
package com.velvinor.partner.boarding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PasswordFragment extends Fragment implements GeneratedComponentManager {
	public ContextWrapper componentContext;
	public volatile FragmentComponentManager componentManager;
	public final Object componentManagerLock = new Object();
	public boolean disableGetContextFix;
	public boolean injected = false;

	public Hilt_PasswordFragment() {
		
	}

	
	public Hilt_PasswordFragment(int contentLayoutId) {
		super(contentLayoutId);
	}

	public final void initializeComponentContext() {
		// The first call creates the wrapper and reads the flag; every later call is skipped.
		if (componentContext == null) {
			componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
			disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public Context getContext() {
		// Without a host context this returns null while the fix is enabled. With it disabled, a
		// previously built wrapper is returned instead.
		if (super.getContext() == null && !disableGetContextFix) {
			return null;
		}
		initializeComponentContext();
		return componentContext;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	public void inject() {
		if (!injected) {
			// Setting the flag first keeps injection to one run, and a failed injection is not
			// attempted again.
			injected = true;
			((PasswordFragment_GeneratedInjector) generatedComponent()).injectPasswordFragment((PasswordFragment) this);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		initializeComponentContext();
		inject();
	}

	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrappedContext = componentContext;
		// If a wrapper exists from an earlier attach, its activity must match this one, or
		// checkState throws.
		dagger.hilt.internal.Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initializeComponentContext();
		inject();
	}

	
	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
		// Inflated views get a context built around the superclass inflater and bound to this
		// fragment.
		return superLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
	}

	@Override
	public final Object generatedComponent() {
		// The manager is lazily made once: the volatile read skips the lock, and the recheck under
		// it prevents duplicates.
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}
}
