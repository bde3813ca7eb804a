/*
 * Binds the notification_item layout: a ConstraintLayout row with an icon, a product image, a
 * heading, a sub-text and a timer text. inflate creates the row unattached, optionally adds it to
 * a parent, and then binds it. bind resolves five ids in order and keeps each of them as a field.
 * It throws on the first missing id, naming it by resource name.
 */
package com.velvinor.partner.notifications.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvinor.lib_ui.view.RoundedCornerImageView;

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Read from the row by bind; the generic lookup makes a view of a non-AppCompatImageView class
   * with this id throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView head;

  @NonNull
  public final RoundedCornerImageView productImage;

  @NonNull
  public final TextView subText;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view with the timer_view id must be
   * that class or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView timerView;

  public NotificationItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull TextView head, @NonNull RoundedCornerImageView productImage,
      @NonNull TextView subText, @NonNull AppCompatTextView timerView) {
    this.rootView = rootView;
    this.icon = icon;
    this.head = head;
    this.productImage = productImage;
    this.subText = subText;
    this.timerView = timerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false. parent only affects the layout params given to the row's root.
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.head;
      TextView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }
      id = R.id.product_image;
      RoundedCornerImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }
      id = R.id.sub_text;
      TextView subText = rootView.findViewById(id);
      if (subText == null) {
        break missingId;
      }
      id = R.id.timer_view;
      AppCompatTextView timerView = rootView.findViewById(id);
      if (timerView == null) {
        break missingId;
      }
      // Runs only after every lookup succeeded. The root must be a ConstraintLayout for this cast
      // to pass.
      return new NotificationItemBinding((ConstraintLayout) rootView, icon, head, productImage, subText, timerView);
    }
    // Reports the first missing id in package:type/entry form, such as package:id/timer_view,
    // because lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
