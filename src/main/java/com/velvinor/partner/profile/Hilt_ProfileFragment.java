/*
 * Base class that plugs ProfileFragment into Hilt. On attach it builds a context wrapper tied to
 * this fragment, then injects the subclass a single time through the fragment component, which a
 * FragmentComponentManager creates lazily under double-checked locking. The same wrapper backs
 * getContext, and the layout inflater is cloned onto a fresh wrapper so that views built from this
 * fragment reach its component. Default ViewModel creation goes through Hilt's fragment factory.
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

public abstract class Hilt_ProfileFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Volatile so that the lock-free first check in generatedComponent sees a manager that another
     * thread has finished building.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Flipped before the injector is called, so repeated attaches, or both onAttach overloads
     * running, inject only once.
     */
    public boolean injected = false;

    public Hilt_ProfileFragment() {
    }

    public Hilt_ProfileFragment(final int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Component getter.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test avoids the lock once a manager exists, and the
        // inner test keeps racing threads from building two.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public ContextWrapper componentContext;

    public boolean disableGetContextFix;

    @Override
    public Context getContext() {
        // Without a base context the fragment is detached and null is returned, unless the fix
        // flag was turned off, in which case the cached wrapper is served.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // A second attach must target the activity the existing wrapper was built for; a different
        // activity fails this state check.
        dagger.hilt.internal.Preconditions.checkState(
                wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext)
                        == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((ProfileFragment_GeneratedInjector) this.generatedComponent()).injectProfileFragment((ProfileFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstance) {
        LayoutInflater t = super.onGetLayoutInflater(savedInstance);
        // The clone carries a wrapper bound to this fragment, so views it inflates are tied to
        // this fragment's component.
        return t.cloneInContext(FragmentComponentManager.createContextWrapper(t, this));
    }
}
