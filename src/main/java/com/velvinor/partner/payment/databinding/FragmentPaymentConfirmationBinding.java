/*
 * Binds the fragment_payment_confirmation layout and keeps its root, a back-to-home button and a
 * message text as fields. bind also requires a head TextView and an image view with id subTitle;
 * both are passed to the constructor but not stored.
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

public final class FragmentPaymentConfirmationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backToHomeButton;

  @NonNull
  public final TextView message;

  public FragmentPaymentConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backToHomeButton, TextView head, @NonNull TextView message,
      AppCompatImageView subTitle) {
    this.rootView = rootView;
    this.backToHomeButton = backToHomeButton;
    this.message = message;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentConfirmationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backToHomeButton;
      MaterialButton backToHomeButton = rootView.findViewById(id);
      if (backToHomeButton == null) {
        break missingId;
      }

      // head is checked between the button and the message, so if it is missing the message lookup
      // never runs and the exception names head.
      id = R.id.head;
      TextView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.subTitle;
      // The result is cast to AppCompatImageView, so a view of another class with this id throws
      // ClassCastException.
      AppCompatImageView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      return new FragmentPaymentConfirmationBinding((ConstraintLayout) rootView, backToHomeButton, head, message, subTitle);
    }
    // This line is reached only through a break, with id holding the id of the one lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
