/*
 * Binds the notification_promotion_item layout: a ConstraintLayout row with a rounded image, a
 * title and a time. inflate creates the row unattached, optionally adds it to a parent, and binds
 * it. bind requires all three views, stores each of them, and throws on the first missing one,
 * naming it by resource name.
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

import com.velvinor.lib_ui.view.RoundedCornerImageView;

public final class NotificationPromotionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedCornerImageView image;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  public NotificationPromotionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedCornerImageView image, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPromotionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPromotionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here. parent, when given, only determines the root's layout params.
    View root = inflater.inflate(R.layout.notification_promotion_item, parent, false);
    // Passing true with a null parent fails at addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPromotionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run image, time, then title. When several are missing, the earliest in that order
      // is the one reported.
      id = R.id.image;
      RoundedCornerImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }
      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // Reached only after all three lookups succeed. The root must be a ConstraintLayout for this
      // cast to pass.
      return new NotificationPromotionItemBinding((ConstraintLayout) rootView, image, time, title);
    }
    // Converts the failed id into a readable name, such as package:id/title, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
