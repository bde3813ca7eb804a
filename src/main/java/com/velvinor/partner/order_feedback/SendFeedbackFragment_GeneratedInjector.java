/*
 * Hilt entry point in the fragment component; the send-feedback fragment's base class casts its
 * component to this type to inject the fragment's fields.
 */
package com.velvinor.partner.order_feedback;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SendFeedbackFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SendFeedbackFragment_GeneratedInjector {
  void injectSendFeedbackFragment(SendFeedbackFragment sendFeedbackFragment);
}
