/*
 * Binds the fragment_payment_failed layout and exposes its root plus two buttons, contactUsButton
 * and payLaterButton. bind requires five children in the order contactUsButton, icon, message,
 * title, payLaterButton. The three in between reach the constructor but are not kept.
 */
package com.velvinor.partner.payment.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentPaymentFailedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * contactUsButton and payLaterButton are both MaterialButtons, first and last in the
   * constructor, so swapping them compiles but exposes each under the other's name.
   */
  @NonNull
  public final MaterialButton contactUsButton;

  @NonNull
  public final MaterialButton payLaterButton;

  public FragmentPaymentFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton contactUsButton, AppCompatImageView icon, TextView message,
      TextView title, @NonNull MaterialButton payLaterButton) {
    this.rootView = rootView;
    this.contactUsButton = contactUsButton;
    this.payLaterButton = payLaterButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentFailedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contactUsButton;
      MaterialButton contactUsButton = rootView.findViewById(id);
      if (contactUsButton == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // payLaterButton is checked last, so a layout missing it fails only after the other four
      // lookups succeed, and the message then names payLaterButton.
      id = R.id.payLaterButton;
      MaterialButton payLaterButton = rootView.findViewById(id);
      if (payLaterButton == null) {
        break missingId;
      }

      // Argument order follows the constructor, not the field order: payLaterButton comes after
      // icon, message and title.
      return new FragmentPaymentFailedBinding((ConstraintLayout) rootView, contactUsButton, icon, message, title, payLaterButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
