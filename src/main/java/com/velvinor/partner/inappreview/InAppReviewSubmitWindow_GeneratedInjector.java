/*
 * Declares the single call through which a component injects an InAppReviewSubmitWindow.
 */
package com.velvinor.partner.inappreview;

public interface InAppReviewSubmitWindow_GeneratedInjector {
  void injectInAppReviewSubmitWindow(InAppReviewSubmitWindow inAppReviewSubmitWindow);
}
