/*
 * Base fragment that connects AccountDeactivatedFragment to Hilt's fragment component. On attach
 * it wraps the host context in a wrapper tied to this fragment, then injects fields once through
 * the component, which it builds lazily under a lock. getContext and the layout inflater both hand
 * out that wrapper, so views and lookups resolve against the fragment component. ViewModels come
 * from Hilt's fragment factory. The wrapper and injected flag are set once and never cleared, so
 * an instance must stay with one activity.
 */
package com.velvinor.partner;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AccountDeactivatedFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Created on the first attach and reused afterwards; its base is the host context at that
     * time.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Read from the singleton component when the wrapper is built; until then it stays false, so a
     * detached fragment reports a null context.
     */
    public boolean disableGetContextFix;
    public boolean injected = false;

    public Hilt_AccountDeactivatedFragment() {
    }

    public Hilt_AccountDeactivatedFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read skip the lock once
        // built, and the recheck stops two threads from each making a manager.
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
        // After detach the base context is null; unless the fix is disabled, this returns null
        // instead of the stale wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // The wrapper is never rebuilt, so a fragment reattached to a different activity would
        // keep pointing at the old one; this fails fast unless there is no wrapper yet or it wraps
        // the same activity.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initializeComponentContext();
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Only the first attach builds the wrapper, which is why the Activity overload checks
            // that later attaches use the same activity.
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        // AndroidX onAttach(Context) also calls onAttach(Activity) when hosted by an activity, so
        // both paths reach here; the flag limits injection to one pass.
        if (!injected) {
            injected = true;
            ((AccountDeactivatedFragment_GeneratedInjector) generatedComponent()).injectAccountDeactivatedFragment((AccountDeactivatedFragment) this);
        }
    }

    @CallSuper
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a wrapper of its own context, so views inflated for this
        // fragment can reach the fragment component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels not bound through Hilt fall back to the superclass factory passed in here.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
