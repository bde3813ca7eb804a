/*
 * Adds Hilt injection to ProductAvailabilityCheckBottomSheet, which builds on the Material
 * bottom-sheet dialog fragment. On attach, it wraps the host context for this fragment and injects
 * members once through a component that is created lazily under a lock. getContext, the layout
 * inflater and the ViewModel factory all go through that wrapper or Hilt, so dependencies resolve
 * against this fragment's component.
 */
package com.velvinor.partner.shop_inventory;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ProductAvailabilityCheckBottomSheet extends BottomSheetDialogFragment
        implements GeneratedComponentManager {

    /**
     * Built once by initializeComponentContext and returned by getContext from then on.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    /**
     * volatile lets generatedComponent check for an existing manager without the lock after the
     * first creation.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;

    /**
     * Only a no-argument constructor is declared, unlike the plain Fragment variants that also
     * take a layout id.
     */
    public Hilt_ProductAvailabilityCheckBottomSheet() {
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
        // While the base context is null, this yields null, unless the host-read flag has turned
        // that check off.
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
            // Captured together with the wrapper, so later context changes do not update it.
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the injector runs, so a second onAttach call does not inject
            // again.
            injected = true;
            ((ProductAvailabilityCheckBottomSheet_GeneratedInjector) generatedComponent()).injectProductAvailabilityCheckBottomSheet((ProductAvailabilityCheckBottomSheet) this);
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
        // Views inflated through this sheet get the component-aware wrapper instead of the plain
        // host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Requires any existing wrapper to sit on the same activity now attaching; a different one
        // throws IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
