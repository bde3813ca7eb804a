/*
 * Connects a DialogFragment to a Hilt fragment component for InAppReviewWindow. Each attach wraps
 * the host context the first time and then injects the subclass once through its injector. The
 * FragmentComponentManager is created lazily and shared by every later generatedComponent call.
 * The same wrapper backs getContext and the layout inflater, and view models are created through
 * Hilt's factory.
 */
package com.velvinor.partner.inappreview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_InAppReviewWindow extends DialogFragment implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_InAppReviewWindow() {
  }

  public Hilt_InAppReviewWindow(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  @Nullable
  public final Object generatedComponent() {
    // The volatile field plus the lock make sure at most one manager is built, even with
    // concurrent first calls.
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
    // A fragment that is not attached reports no context unless the fix is disabled, in which case
    // an older wrapper may be returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    final ContextWrapper componentContext = this.componentContext;
    // If a wrapper already exists, its activity must be the one now attaching; otherwise the state
    // check fails with the given message.
    dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  public final void initializeComponentContext() {
    // The null check makes this idempotent, so repeated attach calls keep the first wrapper and
    // its flag value.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // Setting the flag first keeps the two onAttach overloads, which AndroidX calls in sequence,
      // from injecting twice.
      injected = true;
      ((InAppReviewWindow_GeneratedInjector) generatedComponent()).injectInAppReviewWindow(((InAppReviewWindow) this));
    }
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the component wrapper, so inflated views can reach the
    // fragment's bindings.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The super factory is passed as the fallback for view models that Hilt does not provide.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
