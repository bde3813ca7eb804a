/*
 * Gives the PaymentOnDeliveryDialog dialog fragment Hilt injection. On attach, it wraps the host
 * Context in a component-aware wrapper, then injects once through a lazily built
 * FragmentComponentManager. getContext and the layout inflater both return that wrapper, and
 * ViewModels are made by Hilt's fragment factory. Each attach path initializes the wrapper before
 * calling inject.
 */
package com.velvinor.partner.payment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PaymentOnDeliveryDialog extends DialogFragment implements GeneratedComponentManager {
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Taken once from the host Context. When true, getContext still returns the wrapper after the
   * dialog detaches.
   */
  public boolean disableGetContextFix;

  public boolean injected = false;

  public Hilt_PaymentOnDeliveryDialog() {
    super();
  }

  public Hilt_PaymentOnDeliveryDialog(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrappedContext = this.componentContext;
    // Fails when attach repeats with a different activity from the one the cached wrapper belongs
    // to, because the wrapper and component would keep pointing at the previous host.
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
    // Clones the inflater with a wrapper, so the dialog's inflated views resolve through its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initializeComponentContext() {
    // Made only on the first attach. Later attaches reuse it, so onAttach(Activity) must confirm
    // the host is unchanged.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // When detached the platform Context is null. By default this returns null too, rather than
    // the old wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((PaymentOnDeliveryDialog_GeneratedInjector) generatedComponent()).injectPaymentOnDeliveryDialog((PaymentOnDeliveryDialog) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // A volatile read without locking serves later calls. The recheck inside the lock prevents two
    // managers when the first calls race.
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
