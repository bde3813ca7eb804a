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
 * Base class that gives PaymentsFragment its Hilt component, a wrapped Context and one-time field
 * injection when attached.
 */
public abstract class Hilt_PaymentsFragment extends Fragment implements GeneratedComponentManager {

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

    public Hilt_PaymentsFragment() {}

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating a manager.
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
        // While detached, super.getContext() is null and this returns null instead of the cached
        // wrapper. If disableGetContextFix was set on first initialization, the cached wrapper is
        // returned even after detach.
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
        // Runs only once per instance, so the wrapper and the flag come from the first attached
        // Context.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Injects the dependencies of this fragment; only the first call has an effect.
     */
    public void inject() {
        // Both onAttach overloads call this. Setting the flag before injecting makes every later
        // call a no-op.
        if (!injected) {
            injected = true;
            ((PaymentsFragment_GeneratedInjector) generatedComponent()).injectPaymentsFragment((PaymentsFragment)this);
        }
    }

    @Override
    public void onAttach(Context context) {
        // super must run first so super.getContext() is non-null when the wrapper is built from
        // it. Injection comes after the wrapper exists.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater gives inflated views a Context that wraps the inflater's own and is
        // tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public Hilt_PaymentsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition holds on first attach, when there is no wrapper yet, or on re-attach to
        // the same Activity.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }
}
