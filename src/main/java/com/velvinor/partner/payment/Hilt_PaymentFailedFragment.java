/*
 * Gives PaymentFailedFragment Hilt injection. On attach, it wraps the host Context in a
 * component-aware wrapper, then injects once through a lazily built FragmentComponentManager. That
 * wrapper is what getContext and the layout inflater hand out, and ViewModels come from Hilt's
 * fragment factory. Both attach paths set up the wrapper before injecting.
 */
package com.velvinor.partner.payment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PaymentFailedFragment extends Fragment implements GeneratedComponentManager {
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Read once from the host Context. When true, getContext keeps handing out the wrapper even
   * after the fragment detaches.
   */
  public boolean disableGetContextFix;

  public boolean injected = false;

  public Hilt_PaymentFailedFragment() {
    super();
  }

  public Hilt_PaymentFailedFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrappedContext = this.componentContext;
    // Rejects attaching again to a different activity than the one the cached wrapper was built
    // for, since that wrapper and component would still refer to the old host.
    dagger.hilt.internal.Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's Context so views inflated by this fragment resolve through its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initializeComponentContext() {
    // Created only on the first attach and reused afterward, which is why onAttach(Activity)
    // verifies the host matches.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Once detached the platform Context is null. Unless the flag disables this, the method
    // returns null instead of the stale wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((PaymentFailedFragment_GeneratedInjector) generatedComponent()).injectPaymentFailedFragment((PaymentFailedFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // The volatile check skips locking after the first call. The check inside the lock ensures
    // only one manager is created if threads race.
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
