/*
 * Binds the phone number step under a FadingEdgeNestedScrollView root. It exposes only the next
 * button and the phone number input view. bind also requires a title and a verification helper
 * text to be present but does not keep them. It checks four ids in order and throws a
 * NullPointerException naming the first missing one.
 */
package com.velvinor.partner.boarding.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.velvinor.lib_ui.view.FadingEdgeNestedScrollView;
import com.velvinor.partner.profile_ui.PhoneNumberInputView;

public final class FragmentPhoneNumberBinding implements ViewBinding {
  @NonNull
  public final FadingEdgeNestedScrollView rootView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final PhoneNumberInputView phoneNumberLayout;

  /**
   * phoneTitle and phoneVerificationHelper are accepted to match the lookups in bind but are
   * dropped.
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
  public FadingEdgeNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached, so a given parent only provides layout params; it is added
    // only when the flag asks for it.
    View root = inflater.inflate(R.layout.fragment_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // Order: phone_title, next_button, phone_number_layout, phone_verification_helper. A missing
    // title is reported even if later views are also missing.
    missingId: {
      id = R.id.phone_title;
      TextView phoneTitle = rootView.findViewById(id);
      if (phoneTitle == null) {
        break missingId;
      }
      id = R.id.next_button;
      MaterialButton nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }
      id = R.id.phone_number_layout;
      PhoneNumberInputView phoneNumberLayout = rootView.findViewById(id);
      if (phoneNumberLayout == null) {
        break missingId;
      }
      id = R.id.phone_verification_helper;
      TextView phoneVerificationHelper = rootView.findViewById(id);
      if (phoneVerificationHelper == null) {
        break missingId;
      }
      // The cast requires the root of fragment_phone_number to be a FadingEdgeNestedScrollView.
      return new FragmentPhoneNumberBinding((FadingEdgeNestedScrollView) rootView, phoneTitle, nextButton, phoneNumberLayout, phoneVerificationHelper);
    }
    // For example, if phone_number_layout is absent, id equals R.id.phone_number_layout at the
    // break and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
