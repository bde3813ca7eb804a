/*
 * Base class that connects CheckoutFragment to Hilt's per-fragment component. Attaching builds a
 * wrapper around the host context and then injects the fragment once through
 * CheckoutFragment_GeneratedInjector, using a component that is created lazily under a lock. The
 * wrapper is what getContext returns and what the layout inflater is cloned into, and the default
 * ViewModel factory is routed through Hilt, so the fragment's views and view models share that
 * component.
 */
package com.velvinor.partner.checkout;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_CheckoutFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Set only when the wrapper is first built; it decides whether getContext may return the
     * cached wrapper after detach.
     */
    public boolean disableGetContextFix;
    public final Object componentManagerLock;
    public boolean injected;
    
    public Hilt_CheckoutFragment() {
        super();
        this.componentManagerLock = new Object();
        this.injected = false;
    }
    
    @Override
    public final Object generatedComponent() {
        // The first null check skips the lock once the manager exists; the second, inside the
        // lock, stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
    
    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Runs only while componentContext is null, so the wrapper and flag are fixed by the
            // first attach and reused after it.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    public void inject() {
        if (!this.injected) {
            // The flag is raised before the component call, so a repeated attach or a nested call
            // skips injection instead of repeating it.
            this.injected = true;
            ((CheckoutFragment_GeneratedInjector)this.generatedComponent()).injectCheckoutFragment((CheckoutFragment)this);
        }
    }
    
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The super call comes first so the host context is set before the wrapper is built;
        // injection follows so the component exists when members are filled.
        this.initializeComponentContext();
        this.inject();
    }
    
    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
    
    public Hilt_CheckoutFragment(final int n) {
        super(n);
        this.componentManagerLock = new Object();
        this.injected = false;
    }
    
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        boolean b = true;
        // A non-null wrapper whose activity differs from the one now attaching means the fragment
        // was retained across hosts, which the check rejects.
        if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
            b = false;
        }
        dagger.hilt.internal.Preconditions.checkState(b, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
