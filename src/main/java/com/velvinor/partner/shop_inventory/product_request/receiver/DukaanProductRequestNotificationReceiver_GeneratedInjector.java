/*
 * Declares the method that the receiver's base class calls on the application component to inject
 * the receiver.
 */
package com.velvinor.partner.shop_inventory.product_request.receiver;

public interface DukaanProductRequestNotificationReceiver_GeneratedInjector {
  void injectDukaanProductRequestNotificationReceiver(
      DukaanProductRequestNotificationReceiver dukaanProductRequestNotificationReceiver);
}
