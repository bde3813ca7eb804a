/*
 * Hilt entry point installed in the fragment component; the cancel-feedback fragment's base class
 * casts its component to this type and calls its one method to inject fields.
 */
package com.velvinor.partner.order_feedback;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = CancelFeedbackFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CancelFeedbackFragment_GeneratedInjector {
  void injectCancelFeedbackFragment(CancelFeedbackFragment cancelFeedbackFragment);
}
