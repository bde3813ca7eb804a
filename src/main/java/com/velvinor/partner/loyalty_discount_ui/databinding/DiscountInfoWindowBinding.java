/*
 * Binds the discount_info_window layout, whose root is a ConstraintLayout. The exposed fields are
 * the cross icon button and the discount info text. Both inflate overloads inflate the layout
 * detached and pass it to bind. bind looks up balloon_head, cross_icon, discount_info and
 * root_layout in that order and builds the binding only when all four are found.
 */
package com.velvinor.partner.loyalty_discount_ui.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DiscountInfoWindowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton crossIcon;

  @NonNull
  public final AppCompatTextView discountInfo;

  public DiscountInfoWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView balloonHead, @NonNull AppCompatImageButton crossIcon,
      @NonNull AppCompatTextView discountInfo, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.crossIcon = crossIcon;
    this.discountInfo = discountInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountInfoWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching happens after inflation, so bind sees the view tree before it joins the parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.discount_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountInfoWindowBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the first missing ID. For
    // example, if cross_icon is absent, the search stops after balloon_head succeeds, and
    // discount_info and root_layout are never looked up.
    missingId: {
      id = R.id.balloon_head;
      AppCompatImageView balloonHead = rootView.findViewById(id);
      if (balloonHead == null) {
        break missingId;
      }
      id = R.id.cross_icon;
      AppCompatImageButton crossIcon = rootView.findViewById(id);
      if (crossIcon == null) {
        break missingId;
      }
      id = R.id.discount_info;
      AppCompatTextView discountInfo = rootView.findViewById(id);
      if (discountInfo == null) {
        break missingId;
      }
      // root_layout is searched under rootView, so this check passes only if a view with that ID
      // is inside rootView's tree or is rootView itself.
      id = R.id.root_layout;
      ConstraintLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }
      // The cast requires the inflated root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new DiscountInfoWindowBinding((ConstraintLayout) rootView, balloonHead, crossIcon, discountInfo, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
