package com.velvinor.partner.boarding.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velvinor.lib_ui.view.FadingEdgeNestedScrollView;

/**
 * Here the root is a FadingEdgeNestedScrollView, so getRoot returns the scrolling view itself
 * rather than an outer layout.
 */
public final class FragmentGstinBinding implements ViewBinding {
  @NonNull
  public final FadingEdgeNestedScrollView rootView;

  @NonNull
  public final CircularProgressIndicator buttonProgress;

  @NonNull
  public final TextInputEditText firmName;

  @NonNull
  public final TextInputLayout firmNameLayout;

  @NonNull
  public final TextInputEditText gstin;

  @NonNull
  public final TextInputLayout gstinLayout;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * Arguments alternate between edit text and layout for each field. firmName pairs with
   * firmNameLayout, and gstin pairs with gstinLayout. Swapping them within a type still compiles
   * but would move errors and text onto the wrong field.
   */
  public FragmentGstinBinding(@NonNull FadingEdgeNestedScrollView rootView,
      @NonNull CircularProgressIndicator buttonProgress, @NonNull TextInputEditText firmName,
      @NonNull TextInputLayout firmNameLayout, @NonNull TextInputEditText gstin,
      @NonNull TextInputLayout gstinLayout, @NonNull TextView helperText,
      @NonNull MaterialButton nextButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonProgress = buttonProgress;
    this.firmName = firmName;
    this.firmNameLayout = firmNameLayout;
    this.gstin = gstin;
    this.gstinLayout = gstinLayout;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
