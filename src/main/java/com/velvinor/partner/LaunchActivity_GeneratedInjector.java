/*
 * Declares the one call a component implements to inject a LaunchActivity.
 */
package com.velvinor.partner;

public interface LaunchActivity_GeneratedInjector {
  void injectLaunchActivity(LaunchActivity launchActivity);
}
