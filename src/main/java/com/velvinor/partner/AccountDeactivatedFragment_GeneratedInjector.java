/*
 * Declares the hook through which a component injects fields into AccountDeactivatedFragment.
 */
package com.velvinor.partner;

public interface AccountDeactivatedFragment_GeneratedInjector {
  void injectAccountDeactivatedFragment(AccountDeactivatedFragment accountDeactivatedFragment);
}
