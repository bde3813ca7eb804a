package com.velvinor.partner.boarding.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.velvinor.lib_ui.view.FadingEdgeNestedScrollView;
import com.velvinor.partner.profile_ui.PhoneNumberInputView;

/**
 * Binding for the phone step. It keeps only the root, the next button and the
 * PhoneNumberInputView, which is named phoneNumberLayout.
 */
public final class FragmentPhoneNumberBinding implements ViewBinding {
  @NonNull
  public final FadingEdgeNestedScrollView rootView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final PhoneNumberInputView phoneNumberLayout;

  /**
   * The two TextViews come first and last, and the fields kept are the middle two.
   */
  public FragmentPhoneNumberBinding(@NonNull FadingEdgeNestedScrollView rootView,
      @NonNull TextView phoneTitle, @NonNull MaterialButton nextButton,
      @NonNull PhoneNumberInputView phoneNumberLayout, @NonNull TextView phoneVerificationHelper) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.phoneNumberLayout = phoneNumberLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
