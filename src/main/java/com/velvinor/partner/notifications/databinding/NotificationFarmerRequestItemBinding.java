/*
 * Binds the notification_farmer_request_item layout: a ConstraintLayout row with a name, a
 * message, a time, a confirm button paired with a progress indicator, and a
 * FarmerRequestProductsViewGroup holding the requested products. inflate builds the row detached,
 * optionally adds it to a parent, and hands it to bind. bind looks up six ids in order, stores
 * every view it finds, and throws on the first missing one, naming its resource.
 */
package com.velvinor.partner.notifications.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvinor.partner.notifications.ui.FarmerRequestProductsViewGroup;

public final class NotificationFarmerRequestItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The confirm button and confirmProgress are bound separately, so callers can switch between
   * them, for example while a confirmation is in flight.
   */
  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final CircularProgressIndicator confirmProgress;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView name;

  /**
   * Custom container type; if the view with this id is of another class, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final FarmerRequestProductsViewGroup productItems;

  @NonNull
  public final TextView time;

  public NotificationFarmerRequestItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton confirmButton,
      @NonNull CircularProgressIndicator confirmProgress,
      @NonNull TextView message, @NonNull TextView name,
      @NonNull FarmerRequestProductsViewGroup productItems, @NonNull TextView time) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.confirmProgress = confirmProgress;
    this.message = message;
    this.name = name;
    this.productItems = productItems;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationFarmerRequestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationFarmerRequestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches by itself. parent, when given, supplies layout params only.
    View root = inflater.inflate(R.layout.notification_farmer_request_item, parent, false);
    // Requires a non-null parent when true, since the row is then added with addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationFarmerRequestItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so a break leaves id pointing at the view
      // that was not found. With confirm_button missing, the message names confirm_button even if
      // later ids are also absent.
      id = R.id.confirm_button;
      MaterialButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.confirm_progress;
      CircularProgressIndicator confirmProgress = rootView.findViewById(id);
      if (confirmProgress == null) {
        break missingId;
      }
      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }
      id = R.id.product_items;
      FarmerRequestProductsViewGroup productItems = rootView.findViewById(id);
      if (productItems == null) {
        break missingId;
      }
      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }
      // Reached only when all six views exist. The final cast then requires a ConstraintLayout
      // root.
      return new NotificationFarmerRequestItemBinding((ConstraintLayout) rootView, confirmButton, confirmProgress, message, name, productItems, time);
    }
    // Turns the failed id into a readable package:type/entry name, such as
    // package:id/product_items.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
