package com.velvinor.partner.boarding;

/**
 * LanguagesActivityInjectionListener casts the activity component to this type to inject once.
 */
public interface LanguagesActivity_GeneratedInjector {
  void injectLanguagesActivity(LanguagesActivity languagesActivity);
}
