/*
 * Sets up Hilt injection for EditInventoryFragment. On attach it builds a context wrapper tied to
 * this fragment, then injects members once through a fragment component that is created lazily
 * under a lock. getContext and onGetLayoutInflater hand out that wrapper, and the ViewModel
 * factory is routed through Hilt, so views and ViewModels created from this fragment can resolve
 * its bindings.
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

public abstract class Hilt_EditInventoryFragment extends Fragment
        implements GeneratedComponentManager {

    /**
     * Created once, in initializeComponentContext, and returned by getContext from then on.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    /**
     * Declared volatile so the first null test in generatedComponent can skip the lock once the
     * manager is published.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;

    public Hilt_EditInventoryFragment() {
    }

    public Hilt_EditInventoryFragment(int contentLayoutId) {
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
        // While the base context is null, this returns null unless the flag read from the host
        // context says the fix is disabled.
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
            // The flag is read when the wrapper is created, so it keeps the value from the first
            // context seen.
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            // Set before the injector call, so when both onAttach overloads call inject, members
            // are injected only once per instance.
            injected = true;
            ((EditInventoryFragment_GeneratedInjector) generatedComponent()).injectEditInventoryFragment((EditInventoryFragment) this);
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
        // Cloning with the wrapper means views inflated through this fragment see the
        // component-aware context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if a wrapper already exists and belongs to a different
        // activity than the one now attaching.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
