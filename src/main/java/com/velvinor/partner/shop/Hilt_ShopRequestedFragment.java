/*
 * Base fragment that supplies ShopRequestedFragment with a wrapped context and injected
 * dependencies. Attaching calls initializeComponentContext, which wraps the host context once and
 * then casts the lazily created component to ShopRequestedFragment_GeneratedInjector to inject
 * this instance, which must be a ShopRequestedFragment. getContext returns the wrapped context,
 * the layout inflater is rewrapped likewise, and the default view-model factory comes from
 * DefaultViewModelFactories.
 */
package com.velvinor.partner.shop;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ShopRequestedFragment extends Fragment implements GeneratedComponentManager {
  public ContextWrapper componentContext;

  /**
   * Volatile so that a thread skipping the lock in generatedComponent still sees a completely
   * constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_ShopRequestedFragment() {
  }

  public Hilt_ShopRequestedFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @NonNull
  @Override
  public final Object generatedComponent() {
    // Synchronizes only while no manager exists, and the inner check ensures that just one manager
    // is ever created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Nullable
  @Override
  public Context getContext() {
    // Returns null until one of the onAttach overloads has run initializeComponentContext.
    return componentContext;
  }

  public final void initializeComponentContext() {
    // The null check lets both onAttach overloads call this without wrapping twice, and injected
    // separately limits injection to once.
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(context, this);
      if (!injected) {
        injected = true;
        ((ShopRequestedFragment_GeneratedInjector) generatedComponent()).injectShopRequestedFragment((ShopRequestedFragment) this);
      }
    }
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // If componentContext already wraps a host whose activity differs from the one attaching,
    // checkState fails; a first attach passes since componentContext is null.
    dagger.hilt.internal.Preconditions.checkState(wrappedActivity == null||FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
