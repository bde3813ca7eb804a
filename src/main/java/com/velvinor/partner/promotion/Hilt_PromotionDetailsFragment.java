/*
 * Base fragment that connects a PromotionDetailsFragment to Hilt. On attach it checks that the
 * fragment is not being reattached to a different activity, wraps the host context once in a
 * component context, and injects the fragment one time. getContext and onGetLayoutInflater both
 * hand out that wrapped context, so views and lookups made through the fragment resolve against
 * its component. The component manager is created lazily under a lock, and the default ViewModel
 * factory is wrapped by Hilt's fragment factory.
 */
package com.velvinor.partner.promotion;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PromotionDetailsFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Set once by initializeComponentContext and then reused, so every getContext call returns the
     * same wrapper.
     */
    public ContextWrapper componentContext;
    /**
     * volatile together with componentManagerLock supports the double-checked creation in
     * generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Read from a Hilt flag when the component context is first created; it decides what
     * getContext returns once the fragment has no host context.
     */
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_PromotionDetailsFragment() {
    }

    public Hilt_PromotionDetailsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    @Deprecated
    @CallSuper
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Fails if an earlier attach built a component context for a different activity, because a
        // retained fragment would otherwise keep a wrapper tied to the old host.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        // Both onAttach overloads can run for a single attach, and the injected flag keeps the
        // second call from injecting again.
        this.inject();
    }

    @Override
    @CallSuper
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    @NonNull
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater onto a component context wrapper makes views inflated by this
        // fragment see the fragment's context, not the bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * The null check makes this idempotent, so calling it from both onAttach overloads and from
     * getContext creates the wrapper only once.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels requested through this fragment are created by
        // Hilt's factory, with the framework default passed along to it.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @Nullable
    public Context getContext() {
        // With no host context and the fix flag off, this returns null instead of the cached
        // wrapper; in every other case it makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    @Override
    @NonNull
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from both creating one.
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the injector call, so a reentrant call to inject during
            // injection does nothing.
            this.injected = true;
            ((PromotionDetailsFragment_GeneratedInjector)this.generatedComponent()).injectPromotionDetailsFragment((PromotionDetailsFragment)this);
        }

    }
}
