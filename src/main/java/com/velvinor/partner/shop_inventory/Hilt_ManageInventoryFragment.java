/*
 * Sets up Hilt injection for ManageInventoryFragment. Attaching creates a context wrapper bound to
 * this fragment and then injects members through a fragment component that is built lazily under a
 * lock. That wrapper is what getContext returns and what the layout inflater is cloned with, and
 * ViewModel creation goes through Hilt's factory with the default factory passed alongside.
 */
package com.velvinor.partner.shop_inventory;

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

public abstract class Hilt_ManageInventoryFragment extends Fragment
        implements GeneratedComponentManager {

    /**
     * Made on the first initializeComponentContext call and reused by every later getContext.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    /**
     * Declared volatile so the double-checked test in generatedComponent reads a fully published
     * manager without locking each time.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;

    public Hilt_ManageInventoryFragment() {
    }

    public Hilt_ManageInventoryFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null while the base context is null, unless the host's flag has disabled that
        // behaviour.
        if ((super.getContext() == null) && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Read at the same moment the wrapper is built, from the same base context.
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            // Setting the flag first lets both onAttach overloads call inject while keeping
            // injection to a single run.
            injected = true;
            ((ManageInventoryFragment_GeneratedInjector) generatedComponent()).injectManageInventoryFragment((ManageInventoryFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflaters handed out by this fragment carry the component wrapper, so inflated views can
        // reach its bindings.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists, the attaching activity must be the one found behind it;
        // otherwise this throws IllegalStateException with the message below.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
