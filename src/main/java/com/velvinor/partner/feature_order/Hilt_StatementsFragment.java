package com.velvinor.partner.feature_order;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base class that gives StatementsFragment its Hilt component, a fragment-bound Context wrapper
 * and single injection on attach.
 */
public abstract class Hilt_StatementsFragment extends Fragment implements GeneratedComponentManager {

    // The ContextWrapper (i.e. ViewComponentManager.FragmentContextWrapper) for this Fragment, which
    // wraps the base Context. This is null before #onAttach(Context).
    public ContextWrapper componentContext;
    // Whether the fix that makes getContext() return null while detached is disabled.
    public boolean disableGetContextFix;
    // The cached component manager for this Fragment; this is initialized the first time generatedComponent()
    // is called.
    public volatile FragmentComponentManager componentManager;
    // Used to ensure thread-safe initialization of the component.
    public final Object componentManagerLock = new Object();
    // Whether or not the injection for this Fragment has been performed; this happens once on attach.
    public boolean injected = false;

    public Hilt_StatementsFragment() {}

    @Override
    public final Object generatedComponent() {
        // The first null check avoids locking after initialization. The second, under the lock,
        // keeps concurrent callers from building separate managers.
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
        // Returns null while not attached unless the fix was disabled for the first Context. In
        // that case the stale wrapper keeps being returned.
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

    public final void initializeComponentContext() {
        // The wrapper and disableGetContextFix are set together, once. A later attach to another
        // Context does not replace them.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Injects the dependencies of this fragment; only the first call has an effect.
     */
    public void inject() {
        // onAttach(Context) and onAttach(Activity) both reach this. The flag, set before the
        // injector call, limits injection to one call.
        if (!injected) {
            injected = true;
            ((StatementsFragment_GeneratedInjector) generatedComponent()).injectStatementsFragment((StatementsFragment)this);
        }
    }

    @Override
    public void onAttach(Context context) {
        // The base Context must exist before initializeComponentContext wraps super.getContext().
        // inject() follows the wrapper setup.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the base inflater, so views inflated through it see a Context bound to
        // this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public Hilt_StatementsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes only when no wrapper exists yet or the wrapper's Activity is the one now
        // attaching.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }

}
