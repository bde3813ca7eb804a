/*
 * Hilt component contract that injects members into a NotificationsFragment instance.
 */
package com.velvinor.partner.profile;

public interface NotificationsFragment_GeneratedInjector {
    void injectNotificationsFragment(NotificationsFragment notificationsFragment);
}
