/*
 * Binds the order_summary_oos_item layout, whose root is a MaterialCardView holding a heading, a
 * MaterialButton and a title. bind requires all three IDs and exposes only the button. inflate
 * builds the card and goes through bind.
 */
package com.velvinor.partner.checkout.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class OrderSummaryOosItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton buttonView;

  public OrderSummaryOosItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView heading, @NonNull MaterialButton buttonView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.buttonView = buttonView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSummaryOosItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_summary_oos_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSummaryOosItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // heading and title are both AppCompatTextView, so the view under each ID must be that type
      // or a subclass.
      id = R.id.heading;
      AppCompatTextView heading = rootView.findViewById(id);
      if (heading == null) {
        break missingId;
      }

      // Checked after heading, so a layout missing both heading and buttonView reports heading.
      id = R.id.buttonView;
      MaterialButton buttonView = rootView.findViewById(id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, unlike the ConstraintLayout roots of most other
      // bindings here; any other root type throws ClassCastException.
      return new OrderSummaryOosItemBinding((MaterialCardView) rootView, heading, buttonView, title);
    }
    // id still holds whichever of the three IDs failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
