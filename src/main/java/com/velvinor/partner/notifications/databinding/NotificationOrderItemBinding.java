/*
 * Binds the notification_order_item layout: a ConstraintLayout row showing an order's image,
 * company, name, id, message, modification state, time and a SkuChangeTable, with accept and deny
 * buttons, each paired with a progress indicator. inflate builds the row unattached, optionally
 * adds it to a parent, and binds it. bind checks eighteen ids in a fixed order, including four
 * layout Barriers, and throws on the first missing one. The Barriers, the order label and the id
 * text must exist, but they are not kept as fields.
 */
package com.velvinor.partner.notifications.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvinor.lib_ui.view.RoundedCornerImageView;
import com.velvinor.partner.notifications.ui.SkuChangeTable;

public final class NotificationOrderItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each of the two buttons has its own progress indicator, so accept and deny progress can be
   * shown independently.
   */
  @NonNull
  public final CircularProgressIndicator acceptProgress;

  @NonNull
  public final MaterialButton buttonAccept;

  @NonNull
  public final MaterialButton buttonDeny;

  @NonNull
  public final TextView company;

  @NonNull
  public final CircularProgressIndicator denyProgress;

  @NonNull
  public final RoundedCornerImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView modificationState;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final SkuChangeTable skuChangeTable;

  @NonNull
  public final TextView time;

  /**
   * Receives all eighteen resolved views plus the root, and stores the root and twelve of them.
   * The four Barriers, the id text and orderLabel are required only by bind.
   */
  public NotificationOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator acceptProgress, @NonNull MaterialButton buttonAccept,
      @NonNull Barrier lastTwoItems, @NonNull Barrier orderBottom, @NonNull MaterialButton buttonDeny,
      @NonNull TextView company, @NonNull CircularProgressIndicator denyProgress,
      @NonNull TextView id, @NonNull Barrier imageBottom, @NonNull RoundedCornerImageView image,
      @NonNull TextView message, @NonNull TextView modificationState, @NonNull TextView name,
      @NonNull Barrier orderEnd, @NonNull TextView orderId, @NonNull TextView orderLabel,
      @NonNull SkuChangeTable skuChangeTable, @NonNull TextView time) {
    this.rootView = rootView;
    this.acceptProgress = acceptProgress;
    this.buttonAccept = buttonAccept;
    this.buttonDeny = buttonDeny;
    this.company = company;
    this.denyProgress = denyProgress;
    this.image = image;
    this.message = message;
    this.modificationState = modificationState;
    this.name = name;
    this.orderId = orderId;
    this.skuChangeTable = skuChangeTable;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches. parent only provides layout params for the row's root.
    View root = inflater.inflate(R.layout.notification_order_item, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationOrderItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so the error path can name the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.accept_progress;
      CircularProgressIndicator acceptProgress = rootView.findViewById(id);
      if (acceptProgress == null) {
        break missingId;
      }
      id = R.id.button_accept;
      MaterialButton buttonAccept = rootView.findViewById(id);
      if (buttonAccept == null) {
        break missingId;
      }
      // Barriers are layout helpers, but they are still required here, so removing one from the
      // layout makes bind throw.
      id = R.id.last_two_items;
      Barrier lastTwoItems = rootView.findViewById(id);
      if (lastTwoItems == null) {
        break missingId;
      }
      id = R.id.order_bottom;
      Barrier orderBottom = rootView.findViewById(id);
      if (orderBottom == null) {
        break missingId;
      }
      id = R.id.button_deny;
      MaterialButton buttonDeny = rootView.findViewById(id);
      if (buttonDeny == null) {
        break missingId;
      }
      id = R.id.company;
      TextView company = rootView.findViewById(id);
      if (company == null) {
        break missingId;
      }
      id = R.id.deny_progress;
      CircularProgressIndicator denyProgress = rootView.findViewById(id);
      if (denyProgress == null) {
        break missingId;
      }
      // The TextView with the resource name id is held in idView because the local int id already
      // tracks lookups; the constructor receives it as its parameter named id.
      id = R.id.id;
      TextView idView = rootView.findViewById(id);
      if (idView == null) {
        break missingId;
      }
      id = R.id.image_bottom;
      Barrier imageBottom = rootView.findViewById(id);
      if (imageBottom == null) {
        break missingId;
      }
      id = R.id.image;
      RoundedCornerImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }
      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }
      id = R.id.modification_state;
      TextView modificationState = rootView.findViewById(id);
      if (modificationState == null) {
        break missingId;
      }
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }
      id = R.id.order_end;
      Barrier orderEnd = rootView.findViewById(id);
      if (orderEnd == null) {
        break missingId;
      }
      id = R.id.order_id;
      TextView orderId = rootView.findViewById(id);
      if (orderId == null) {
        break missingId;
      }
      id = R.id.order_label;
      TextView orderLabel = rootView.findViewById(id);
      if (orderLabel == null) {
        break missingId;
      }
      id = R.id.sku_change_table;
      SkuChangeTable skuChangeTable = rootView.findViewById(id);
      if (skuChangeTable == null) {
        break missingId;
      }
      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }
      // Argument order must match the constructor exactly: lastTwoItems and orderBottom come right
      // after buttonAccept, and idView sits between denyProgress and imageBottom. Swapping two
      // views of the same type would compile but bind the wrong views.
      return new NotificationOrderItemBinding((ConstraintLayout) rootView, acceptProgress, buttonAccept, lastTwoItems, orderBottom, buttonDeny, company, denyProgress, idView, imageBottom, image, message, modificationState, name, orderEnd, orderId, orderLabel, skuChangeTable, time);
    }
    // Names the first missing view in package:type/entry form, for example package:id/order_end,
    // since lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
