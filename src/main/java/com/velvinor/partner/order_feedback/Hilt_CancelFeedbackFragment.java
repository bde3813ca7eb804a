/*
 * Base fragment that attaches a Hilt fragment component to the cancel-feedback fragment and
 * injects its fields once. Either onAttach overload builds a context wrapper tied to this
 * fragment. Then inject fetches the component from a manager created on first use and passes the
 * fragment to the entry-point method. getContext and the layout inflater hand out wrapped contexts
 * instead of the host's. ViewModels are created through a Hilt-aware default factory.
 */
package com.velvinor.partner.order_feedback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_CancelFeedbackFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Built once and never cleared, so it outlives a detach; onAttach relies on that to detect a
   * second attach to another activity.
   */
  public ContextWrapper componentContext;

  /**
   * Volatile so that the unlocked null check in generatedComponent sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the injector runs, so repeated attaches inject only the first time.
   */
  public boolean injected = false;

  /**
   * Copied from Hilt's flag when the wrapper is first built; while false, getContext reports null
   * whenever the fragment itself has no context.
   */
  public boolean disableGetContextFix;

  public Hilt_CancelFeedbackFragment() {
  }

  public Hilt_CancelFeedbackFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  @Nullable
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call clones the inflater with a context wrapped around this fragment, so views inflated
    // for it get that wrapper rather than the plain host context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @Deprecated
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Passes on a first attach or a re-attach to the same activity. A retained instance attached
    // to a new activity fails here, since componentContext still points at the old one.
    dagger.hilt.internal.Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
      ((CancelFeedbackFragment_GeneratedInjector) generatedComponent()).injectCancelFeedbackFragment((CancelFeedbackFragment) this);
    }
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
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
