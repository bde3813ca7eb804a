/*
 * Declares the hook the activity component uses to inject AuthenticationActivity.
 */
package com.velvinor.partner;

public interface AuthenticationActivity_GeneratedInjector {
  void injectAuthenticationActivity(AuthenticationActivity authenticationActivity);
}
