/*
 * Declares the method Hilt_PromotionNotificationsFragment calls on its component to inject a
 * PromotionNotificationsFragment.
 */
package com.velvinor.partner.notifications;

public interface PromotionNotificationsFragment_GeneratedInjector {
  void injectPromotionNotificationsFragment(PromotionNotificationsFragment fragment);
}
