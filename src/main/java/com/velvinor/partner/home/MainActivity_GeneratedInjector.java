/*
 * Cast target for the component; fills MainActivity's injected fields.
 */
package com.velvinor.partner.home;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
