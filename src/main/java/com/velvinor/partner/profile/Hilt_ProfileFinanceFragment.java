/*
 * Base class that plugs ProfileFinanceFragment into Hilt. When the fragment attaches, it wraps the
 * host context and then injects the subclass once through its fragment component. A
 * FragmentComponentManager creates that component lazily under double-checked locking. The wrapped
 * context is built once and then served by getContext and used when cloning the layout inflater.
 * Both onAttach overloads keep the same order, context first and injection second, and ViewModels
 * made with the default factory pass through Hilt's fragment factory.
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

public abstract class Hilt_ProfileFinanceFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully published
     * manager that another thread created.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before the injector call, so a second onAttach, or both overloads running for one
     * attach, injects at most once.
     */
    public boolean injected = false;

    public Hilt_ProfileFinanceFragment() {
    }

    public Hilt_ProfileFinanceFragment(final int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Component getter.
     */
    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists; the inner check stops two racing
        // threads from each creating a manager.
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
        // A null base context means the fragment is detached, so null is returned; only when the
        // fix flag is set does the call fall through to the cached wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read once, together with the first wrapper, so later detaches follow the
            // setting found at the first attach.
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
        // A reattach is allowed only to the same activity the existing wrapper was made for; any
        // other activity fails this state check.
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
            ((ProfileFinanceFragment_GeneratedInjector) this.generatedComponent()).injectProfileFinanceFragment((ProfileFinanceFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstance) {
        LayoutInflater t = super.onGetLayoutInflater(savedInstance);
        // Views inflated through the returned clone get a context wrapper bound to this fragment
        // instead of the bare inflater context.
        return t.cloneInContext(FragmentComponentManager.createContextWrapper(t, this));
    }
}
