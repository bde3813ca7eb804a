/*
 * Hook through which the fragment component injects an OrderRatingFragment's dependencies.
 */
package com.velvinor.partner.orderRating;

public interface OrderRatingFragment_GeneratedInjector {
  void injectOrderRatingFragment(OrderRatingFragment orderRatingFragment);
}
