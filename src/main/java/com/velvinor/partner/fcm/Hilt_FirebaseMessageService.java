/*
 * Adds dependency injection to FirebaseMessageService. The component manager is created lazily, at
 * most once, under a lock. The component it returns is cast to
 * FirebaseMessageService_GeneratedInjector, and injection runs once on the first call to onCreate.
 * Injection happens before super.onCreate, so injected fields are already set when the messaging
 * service starts.
 */
package com.velvinor.partner.fcm;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_FirebaseMessageService extends FirebaseMessagingService implements GeneratedComponentManager {
  /**
   * volatile makes a manager written under the lock visible to threads that read it without taking
   * the lock.
   */
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards against a second injection if onCreate is called again on the same instance.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two threads that both passed the outer check from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // The flag is set before injecting, so a repeated onCreate skips injection even if the first
    // injection call throws.
    if (!injected) {
      injected = true;
      ((FirebaseMessageService_GeneratedInjector) generatedComponent()).injectFirebaseMessageService((FirebaseMessageService) this);
    }
    super .onCreate();
  }
}
