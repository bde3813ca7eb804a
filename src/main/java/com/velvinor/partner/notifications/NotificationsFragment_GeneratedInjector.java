/*
 * Declares the method Hilt_NotificationsFragment calls on its component to inject a
 * NotificationsFragment.
 */
package com.velvinor.partner.notifications;

public interface NotificationsFragment_GeneratedInjector {
  void injectNotificationsFragment(NotificationsFragment fragment);
}
