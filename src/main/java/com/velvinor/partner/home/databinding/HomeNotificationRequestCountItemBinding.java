/*
 * Binds home_notification_request_count_item. bind requires farmer, alert and text_view6 under a
 * ConstraintLayout root, checked in that order. It throws a NullPointerException naming the first
 * absent view. The binding exposes the root and the text view, under the field name text despite
 * the ID text_view6. inflate creates the layout, optionally attaches it, and then binds it.
 */
package com.velvinor.partner.home.databinding;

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

public final class HomeNotificationRequestCountItemBinding implements ViewBinding {
  /**
   * Item root, cast from the view bind receives. Another root type fails with a
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view with ID text_view6. Callers write the notification count into it through this
   * field.
   */
  @NonNull
  public final TextView text;

  /**
   * Stores the root and maps the textView6 argument to text. The farmer and alert images only need
   * to exist for bind to succeed.
   */
  public HomeNotificationRequestCountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView farmer, @NonNull AppCompatImageView alert,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.text = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNotificationRequestCountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNotificationRequestCountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so the returned view is the item root. Adding it to parent happens
    // afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.home_notification_request_count_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNotificationRequestCountItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup exits the block, leaving id set to the ID just searched for the error message.
    missingId: {
      id = R.id.farmer;
      AppCompatImageView farmer = rootView.findViewById(id);
      if (farmer == null) {
        break missingId;
      }
      // Looked up after farmer, so a layout missing both reports farmer first.
      id = R.id.alert;
      AppCompatImageView alert = rootView.findViewById(id);
      if (alert == null) {
        break missingId;
      }
      id = R.id.text_view6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }
      return new HomeNotificationRequestCountItemBinding((ConstraintLayout) rootView, farmer, alert, textView6);
    }
    // Example: if alert is absent, id holds R.id.alert and the message ends with its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
