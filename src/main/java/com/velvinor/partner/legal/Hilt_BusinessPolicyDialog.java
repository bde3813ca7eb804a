/*
 * Base for BusinessPolicyDialog that connects it to Hilt's fragment-level dependency injection.
 * Either onAttach overload first builds a context wrapper tied to this fragment, then injects the
 * dialog through a lazily created component manager. getContext and onGetLayoutInflater hand out
 * that wrapper, so views and lookups see the fragment's component, and the ViewModel factory is
 * wrapped in the same way. initializeComponentContext must run before inject.
 */
package com.velvinor.partner.legal;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.velvinor.partner.chrome_tabs.WebViewDialogFragmentBase;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_BusinessPolicyDialog extends WebViewDialogFragmentBase implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  /**
   * The volatile field and the lock make creation in generatedComponent double-checked. The outer
   * read skips locking once the manager exists, and the inner null check stops two threads from
   * each creating a manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean disableGetContextFix;

  public boolean injected = false;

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
  public Context getContext() {
    // Before attach, super.getContext() is null. Unless the flag read in
    // initializeComponentContext is set, this returns null instead of wrapping a null context.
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

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a second onAttach call or a later attach does not
      // inject again.
      injected = true;
      ((BusinessPolicyDialog_GeneratedInjector) generatedComponent()).injectBusinessPolicyDialog((BusinessPolicyDialog) this);
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @NonNull
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the component wrapper, so views inflated for this dialog can
    // reach the fragment's bindings.
    return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // An existing wrapper must belong to this same activity. Reattaching to a different activity
    // fails the check rather than keeping a stale context.
    dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
