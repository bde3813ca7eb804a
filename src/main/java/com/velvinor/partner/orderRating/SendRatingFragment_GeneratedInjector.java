/*
 * Hook through which the fragment component injects a SendRatingFragment's dependencies.
 */
package com.velvinor.partner.orderRating;

public interface SendRatingFragment_GeneratedInjector {
  void injectSendRatingFragment(SendRatingFragment sendRatingFragment);
}
