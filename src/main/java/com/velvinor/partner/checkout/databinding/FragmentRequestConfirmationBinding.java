/*
 * Binds the fragment_request_confirmation layout. Under a ConstraintLayout root, bind requires
 * gotItButton, two TextViews, a FrameLayout and two Guidelines, and exposes only the button.
 * inflate builds the tree and defers to bind, so dropping any of the six IDs from the layout makes
 * both entry points throw.
 */
package com.velvinor.partner.checkout.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentRequestConfirmationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton gotItButton;

  public FragmentRequestConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton gotItButton, @NonNull TextView header, @NonNull FrameLayout headerCard,
      @NonNull Guideline leftGuideline, @NonNull TextView orderConfirmationText,
      @NonNull Guideline rightGuideline) {
    this.rootView = rootView;
    this.gotItButton = gotItButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The final false keeps the inflater from attaching. The returned view is the layout's own
    // root, which bind later casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_request_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first absent view. A break jumps past the
    // return to the throw after the block.
    missingId: {
      id = R.id.gotItButton;
      MaterialButton gotItButton = rootView.findViewById(id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerCard;
      FrameLayout headerCard = rootView.findViewById(id);
      if (headerCard == null) {
        break missingId;
      }

      id = R.id.leftGuideline;
      Guideline leftGuideline = rootView.findViewById(id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.orderConfirmationText;
      TextView orderConfirmationText = rootView.findViewById(id);
      if (orderConfirmationText == null) {
        break missingId;
      }

      // This is the last required check, so reaching the return means all six views were found.
      id = R.id.rightGuideline;
      Guideline rightGuideline = rootView.findViewById(id);
      if (rightGuideline == null) {
        break missingId;
      }

      return new FragmentRequestConfirmationBinding((ConstraintLayout) rootView, gotItButton, header, headerCard, leftGuideline, orderConfirmationText, rightGuideline);
    }
    // If header is the missing view, for instance, id still equals R.id.header and the message
    // ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
