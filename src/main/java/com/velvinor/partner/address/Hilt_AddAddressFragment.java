/*
 * Gives AddAddressFragment its Hilt setup. On attach it wraps the host context once, builds a
 * FragmentComponentManager on first use, and hands this fragment to the component's injector
 * exactly once. getContext and onGetLayoutInflater return wrapped contexts, and the ViewModel
 * factory goes through Hilt, so whatever is created from the fragment can reach the component.
 * inject casts this to AddAddressFragment, so only that class may extend it.
 */
package com.velvinor.partner.address;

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

public abstract class Hilt_AddAddressFragment extends Fragment implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  /**
   * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
   * has fully built.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * When true, getContext keeps returning the wrapper after the host context is gone.
   */
  public boolean disableGetContextFix;

  /**
   * Set before the injector call, so a repeated onAttach skips injection.
   */
  public boolean injected = false;

  public Hilt_AddAddressFragment() {
    super();
  }

  public Hilt_AddAddressFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Returns the generated component.
   *
   * @return Generated component
   */
  @Override
  public final Object generatedComponent() {
    // Double-checked locking: only the first callers take the lock, and later calls read the field
    // directly.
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
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper ctxWrapper = componentContext;
    // A repeat attach must be to the same activity the existing wrapper came from; any other
    // activity fails here.
    dagger.hilt.internal.Preconditions.checkState(ctxWrapper == null || FragmentComponentManager.findActivity(ctxWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // Built once and kept across later attaches; the flag is read from the same host context.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((AddAddressFragment_GeneratedInjector) generatedComponent()).injectAddAddressFragment(((AddAddressFragment) this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a wrapper, so views inflated for this fragment reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
