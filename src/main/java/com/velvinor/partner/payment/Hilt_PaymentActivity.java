/*
 * Injects dependencies into PaymentActivity once its Context becomes available, through a lazily
 * built Hilt ActivityComponentManager. It also sends ViewModel creation through Hilt's activity
 * factory, so ViewModels that need injection can be built.
 */
package com.velvinor.partner.payment;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.velvinor.partner.localization.LocalizationActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PaymentActivity extends LocalizationActivity implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so later context callbacks do not inject a second time.
   */
  public boolean injected = false;

  public Hilt_PaymentActivity() {
    super();
    // Injection waits for this callback because the activity component needs the activity's
    // Context.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_PaymentActivity activity = Hilt_PaymentActivity.this;
        if (!activity.injected) {
          activity.injected = true;
          ((PaymentActivity_GeneratedInjector) activity.generatedComponent()).injectPaymentActivity((PaymentActivity) activity);
        }
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    // The volatile read skips the lock once the manager exists. The second check inside the lock
    // keeps two threads that call at the same moment from each building a manager.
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
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
