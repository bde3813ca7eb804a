/*
 * Gives CatalogueContentFragment, its subclass, Hilt field injection tied to the fragment
 * lifecycle. Attaching wraps the base context once, creates the FragmentComponentManager on first
 * use of generatedComponent, and injects the fragment once through the
 * CatalogueContentFragment_GeneratedInjector view of the component. getContext and the layout
 * inflater return wrappers around the fragment component, and ViewModels come from Hilt's fragment
 * factory.
 */
package com.velvinor.partner.catalogue;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_CatalogueContentFragment extends Fragment implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  /**
   * Read from the Hilt flag when the wrapper is first built; when true, getContext keeps returning
   * the stored wrapper after the base context is gone.
   */
  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_CatalogueContentFragment() {
  }

  public Hilt_CatalogueContentFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public Context getContext() {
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
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the inner check stops two racing threads from each building a
    // manager, so all callers share one component.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    dagger.hilt.internal.Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
        + " retained.");
    initializeComponentContext();
    inject();
  }

  /**
   * Guarded by injected because AndroidX onAttach(Context) forwards to onAttach(Activity) for
   * activity hosts, so both overloads call this method on one attach.
   */
  public void inject() {
    if (!injected) {
      // The casts expect the component to implement the injector interface and this object to be a
      // CatalogueContentFragment; otherwise ClassCastException is thrown.
      injected = true;
      ((CatalogueContentFragment_GeneratedInjector) generatedComponent()).injectCatalogueContentFragment((CatalogueContentFragment) this);
    }
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here get a wrapper built from the inflater and this fragment, so they can
    // reach the fragment component.
    return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
  }
}
