/*
 * Declares the single injection entry point for FirebaseMessageService.
 */
package com.velvinor.partner.fcm;

public interface FirebaseMessageService_GeneratedInjector {
  void injectFirebaseMessageService(FirebaseMessageService firebaseMessageService);
}
