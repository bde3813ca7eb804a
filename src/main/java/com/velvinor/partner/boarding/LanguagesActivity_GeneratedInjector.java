package com.velvinor.partner.boarding;

/**
 * Hilt_LanguagesActivity$1 casts the activity component to this type to inject once.
 */
public interface LanguagesActivity_GeneratedInjector {
  void injectLanguagesActivity(LanguagesActivity languagesActivity);
}
