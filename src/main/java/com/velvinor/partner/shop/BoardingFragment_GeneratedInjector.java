/*
 * Hilt_BoardingFragment casts its component to this to inject a BoardingFragment.
 */
package com.velvinor.partner.shop;

public interface BoardingFragment_GeneratedInjector {
  void injectBoardingFragment(BoardingFragment boardingFragment);
}
