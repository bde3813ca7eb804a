/*
 * Injects MainActivity from its activity component as soon as the activity gains a context,
 * through a listener added in the constructor; the injected flag keeps that to one injection. The
 * component manager is created lazily under a lock, and ViewModel lookups go through a Hilt
 * factory wrapping the default.
 */
package com.velvinor.partner.home;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.velvinor.partner.localization.LocalizationActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base class of {@link MainActivity}: creates its component and injects it once a context is
 * available.
 */
public abstract class Hilt_MainActivity extends LocalizationActivity implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_MainActivity() {
    // Added in the constructor so it is registered before the activity's context becomes
    // available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        if (!injected) {
          injected = true;
          ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity(((MainActivity) Hilt_MainActivity.this));
        }
      }
    });
  }

  @Override
  @NonNull
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field yields a single ActivityComponentManager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory provided =  super.getDefaultViewModelProviderFactory();
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, provided);
  }
}
