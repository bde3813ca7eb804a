/*
 * Adds Hilt field injection to InAppReviewFragment. When the fragment attaches, it wraps the host
 * context, builds a fragment component lazily and injects the fields once. Its getContext, layout
 * inflater and default ViewModel factory all use that same wrapped context and component, so both
 * are set up during the first attach and reused afterwards.
 */
package com.velvinor.partner.inappreview.ui;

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
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_InAppReviewFragment extends Fragment implements GeneratedComponentManager {
  public ContextWrapper componentContext;

  /**
   * Volatile, so a manager created inside the lock is fully visible to threads that read it on the
   * unlocked path.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean disableGetContextFix;

  public boolean injected = false;

  public Hilt_InAppReviewFragment() {
  }

  @Override
  public final Object generatedComponent() {
    // The outer check skips the lock once the manager is built, and the inner check stops two
    // racing threads from each creating a manager.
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
    // After detach, Fragment's own context is null. With the flag false this returns null; with it
    // true, the wrapper kept from the last attach is returned.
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

  @Override
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Fails if a wrapper from an earlier attach belongs to a different activity, so one instance
    // is not carried across activities.
    dagger.hilt.internal.Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // Set before injecting so that repeated onAttach calls inject only once.
      injected = true;
      ((InAppReviewFragment_GeneratedInjector) generatedComponent()).injectInAppReviewFragment((InAppReviewFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public Hilt_InAppReviewFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }
}
