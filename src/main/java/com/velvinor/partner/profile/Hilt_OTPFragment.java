/*
 * Base class that connects OTPFragment to Hilt. A FragmentComponentManager is built lazily and
 * shared across threads. On attach, the host context is wrapped and then
 * OTPFragment_GeneratedInjector injects the fragment, once per instance. getContext, the layout
 * inflater and the default view-model factory all go through that same wrapper or component.
 */
package com.velvinor.partner.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_OTPFragment
extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Read from the library flag when the wrapper is first created. When true, getContext returns
     * the wrapper after the host context has become null.
     */
    public boolean disableGetContextFix;
    /**
     * Ensures injection runs at most once for this instance.
     */
    public boolean injected = false;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    public final Object componentManagerLock = new Object();

    public Hilt_OTPFragment() {
    }

    public Hilt_OTPFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is skipped once the manager is set, and the inner check
        // stops two threads from each creating one.
        if (this.componentManager == null) {
            Object object = this.componentManagerLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // On a repeat attach, the existing wrapper must resolve to this same activity, or the
        // state check fails.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The context is wrapped first and injection follows. Both do nothing on later attaches
        // because the wrapper and the injected flag are already set.
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the flag. Later calls leave both
        // unchanged even if the host context changes.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // A detached fragment returns null unless the flag is set. In that case the wrapper is
        // returned, created here if needed.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater onto a fragment-bound wrapper lets inflated views reach this
        // fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one so view models here can be supplied from
        // the component.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set first, so a nested call injects nothing. The casts need the
            // component to implement the injector and this object to be an OTPFragment.
            this.injected = true;
            ((OTPFragment_GeneratedInjector)this.generatedComponent()).injectOTPFragment((OTPFragment)this);
        }
    }
}
