/*
 * Declares the hook the singleton component uses to inject fields into App.
 */
package com.velvinor.partner;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
