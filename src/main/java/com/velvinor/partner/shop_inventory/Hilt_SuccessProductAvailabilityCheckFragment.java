/*
 * Base class that connects SuccessProductAvailabilityCheckFragment to a Hilt fragment component.
 * Attaching creates a context wrapper tied to this fragment and then injects members through the
 * SuccessProductAvailabilityCheckFragment entry point, with flags keeping each step to once per
 * instance. The wrapper is what getContext returns, inflated views use a separate fragment-bound
 * wrapper, and the component manager is built lazily under a lock.
 */
package com.velvinor.partner.shop_inventory;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SuccessProductAvailabilityCheckFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Built from super.getContext on first use and reused afterwards; it keeps the first host even
   * after detach.
   */
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public boolean disableGetContextFix;

  public Hilt_SuccessProductAvailabilityCheckFragment() {
  }

  /**
   * Passes the layout id to Fragment, which inflates that layout as the view.
   */
  public Hilt_SuccessProductAvailabilityCheckFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // If a wrapper already exists, its activity must equal the one attaching now; otherwise the
    // state check fails, since the wrapper is never rebuilt.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // Before init, or with the flag false, a missing host gives null; with the flag true after
    // init, the wrapper created at the first attach is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Taken only once, from the same host context as the wrapper.
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // Set before the entry point call, so repeated onAttach calls inject once; the cast requires
      // the concrete object to be a SuccessProductAvailabilityCheckFragment.
      injected = true;
      ((SuccessProductAvailabilityCheckFragment_GeneratedInjector) generatedComponent()).injectSuccessProductAvailabilityCheckFragment((SuccessProductAvailabilityCheckFragment) this);
    }
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning around a fragment-bound wrapper lets inflated views resolve through this fragment,
    // not only the host context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // The second null check under the lock prevents two threads from each creating a manager on
      // first use.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is given as the fallback for the Hilt factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
