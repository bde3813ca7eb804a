/*
 * Declares the single call through which a component injects an InAppReviewWindow.
 */
package com.velvinor.partner.inappreview;

public interface InAppReviewWindow_GeneratedInjector {
  void injectInAppReviewWindow(InAppReviewWindow inAppReviewWindow);
}
