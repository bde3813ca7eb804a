/*
 * Injects a notification receiver's dependencies from the application's Hilt component the first
 * time the receiver gets a broadcast, then passes every broadcast on to NotificationReceiver.
 */
package com.velvinor.partner.shop_inventory.product_request.receiver;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.velvinor.partner.notification.NotificationReceiver;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_DukaanProductRequestNotificationReceiver extends NotificationReceiver {
  public volatile boolean injected = false;

  public final Object injectedLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    // Double-checked locking: the volatile flag skips the lock once injection is done, and the
    // second check inside the lock keeps two concurrent broadcasts from both injecting.
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          // Hilt BroadcastReceiver must be attached to an @AndroidEntryPoint Application
          Application application = dagger.hilt.android.internal.Contexts.getApplication(context.getApplicationContext());
          if (!(application instanceof GeneratedComponentManager)) {
            throw new IllegalArgumentException(String.format(
                "Hilt BroadcastReceiver must be attached to an @AndroidEntryPoint Application. Found: %s",
                application.getClass()));
          }
          ((DukaanProductRequestNotificationReceiver_GeneratedInjector) ((GeneratedComponentManager) application).generatedComponent()).injectDukaanProductRequestNotificationReceiver((DukaanProductRequestNotificationReceiver) this);
          // Set only after injection returns, so if injection throws, the next broadcast tries
          // again.
          injected = true;
        }
      }
    }
    // Reached on every broadcast, and only after the injection step has run.
    super.onReceive(context, intent);
  }
}
