package com.velvinor.partner.boarding;

/**
 * BoardingActivityInjectionListener casts the activity component to this type to inject once.
 */
public interface BoardingActivity_GeneratedInjector {
  void injectBoardingActivity(BoardingActivity boardingActivity);
}
