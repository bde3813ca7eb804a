/*
 * Gives PromotionLandingPageFragment its dependency-injection component. On attach the host
 * context is wrapped and cached, then inject fills the fragment's fields from the component
 * exactly once, guarded by injected. generatedComponent creates its FragmentComponentManager
 * lazily under a lock; getContext returns the cached wrapper, and onGetLayoutInflater gives views
 * their own wrapper tied to this fragment.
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
 * Hilt base class of {@link PromotionLandingPageFragment}: creates its component and injects it
 * when attached.
 */
public abstract class Hilt_PromotionLandingPageFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Wrapped attach context; created once in initializeComponentContext and returned by getContext.
   */
  public ContextWrapper componentContext;
  /**
   * volatile lets generatedComponent read it without the lock once it is set.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  /**
   * Taken from the flag when the wrapper is built; decides what getContext returns while detached.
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
    // A null wrapper means first attach, which always passes; otherwise the wrapper's activity
    // must be this same activity, or checkState fails with the message below.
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
    // Hilt's fragment factory serves injectable ViewModels and falls back to the default factory
    // for the rest.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, provided);
  }

  public Hilt_PromotionLandingPageFragment() {
    super();
  }

  public Hilt_PromotionLandingPageFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  @Nullable
  public Context getContext() {
    // While detached, no context is returned unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Reached when attached, or when detached with the flag set; the wrapper is built here if
    // onAttach has not done so yet.
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @NonNull
  public final Object generatedComponent() {
    // Double-checked locking so only one manager is created even if threads race on the first
    // call.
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
      // The flag flips before the cast and call, so re-entering inject from within injection does
      // nothing.
      injected = true;
      ((PromotionLandingPageFragment_GeneratedInjector) generatedComponent()).injectPromotionLandingPageFragment(((PromotionLandingPageFragment) this));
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
