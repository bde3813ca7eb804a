package com.velvinor.partner.feature_order.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.velvinor.partner.error.ErrorLayoutViewStub;

/**
 * Typed holder for the statements screen: type and duration dropdowns with their input layouts,
 * the payable amount, a download button, progress and an error stub.
 */
public final class FragmentStatementsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton downloadButton;

  /**
   * duration and type are the text views. durationLayout and typeLayout are the TextInputLayouts,
   * which are kept separately.
   */
  public final MaterialAutoCompleteTextView duration;

  public final TextInputLayout durationLayout;

  public final ErrorLayoutViewStub errorStub;

  public final TextView payableAmount;

  public final LinearProgressIndicator progress;

  public final MaterialAutoCompleteTextView type;

  public final TextInputLayout typeLayout;

  /**
   * payableAmountHeader and header1 are not kept as fields, so they are reachable only through
   * rootView.
   */
  public FragmentStatementsBinding(ConstraintLayout rootView,
      TextView payableAmountHeader, MaterialButton downloadButton,
      MaterialAutoCompleteTextView duration, TextInputLayout durationLayout,
      ErrorLayoutViewStub errorStub, TextView payableAmount,
      TextView header1, LinearProgressIndicator progress,
      MaterialAutoCompleteTextView type, TextInputLayout typeLayout) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.duration = duration;
    this.durationLayout = durationLayout;
    this.errorStub = errorStub;
    this.payableAmount = payableAmount;
    this.progress = progress;
    this.type = type;
    this.typeLayout = typeLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
