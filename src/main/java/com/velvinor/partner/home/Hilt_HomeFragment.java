/*
 * Connects HomeFragment to its dependency-injection component. Either onAttach overload wraps the
 * host context once and then calls inject, which fills the fragment's fields from the component a
 * single time. The component manager is created lazily and shared by all callers, the wrapper is
 * cached for getContext, and ViewModel lookups and inflated views are routed through Hilt.
 */
package com.velvinor.partner.home;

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
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base class of {@link HomeFragment}: creates its component and injects it when attached.
 */
public abstract class Hilt_HomeFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Cached wrapper of the attach context; null until initializeComponentContext first runs, and
   * this class never reassigns it after that.
   */
  public ContextWrapper componentContext;
  /**
   * volatile so the unlocked null test in generatedComponent sees a manager fully built by another
   * thread.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  /**
   * Read once when the wrapper is built; when true, getContext keeps returning the wrapper even
   * while detached.
   */
  public boolean disableGetContextFix;
  public boolean injected = false;

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Initialize the componentContext
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // A first attach, with no wrapper yet, always passes; otherwise the wrapper's activity must be
    // this one, or checkState fails with the message below, as when a retained fragment is
    // re-attached to a recreated activity.
    ContextWrapper contextWrapper = componentContext;
    // Attaching again is only allowed to the same activity.
    dagger.hilt.internal.Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");

    initializeComponentContext();
    inject();
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory provided =  super.getDefaultViewModelProviderFactory();
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, provided);
  }

  public Hilt_HomeFragment() {
    super();
  }

  public Hilt_HomeFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  @Nullable
  public Context getContext() {
    // While detached, no context is returned unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // Uses super.getContext because this class's getContext would call back into this method
      // while componentContext is still null and recurse.
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @NonNull
  public final Object generatedComponent() {
    // Double-checked locking: the outer test skips the lock once the manager exists, and the inner
    // test stops two threads that both saw null from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public void inject() {
    if (!injected) {
      // Set before the call so a re-entrant inject during injection returns at once.
      injected = true;
      ((HomeFragment_GeneratedInjector) generatedComponent()).injectHomeFragment(((HomeFragment) this));
    }
  }

  /*
   * Clones the layout inflater with a context wrapper that references this fragment, so that
   * inflated views see the fragment's component.
   */
  @Override
  @NonNull
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
