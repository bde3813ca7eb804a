/*
 * Binds the payment_pelravex_banner_item layout and keeps only its root as a field. bind still
 * requires two TextViews, description and link, and throws a NullPointerException naming the first
 * one absent.
 */
package com.velvinor.partner.payment.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PaymentPelravexBannerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * description and link are accepted but not assigned, so code that needs either must look it up
   * from getRoot().
   */
  public PaymentPelravexBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull TextView link) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentPelravexBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentPelravexBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_pelravex_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentPelravexBannerItemBinding bind(@NonNull View rootView) {
    int id;
    // If description is missing, the link lookup is skipped and the message names description; if
    // only link is missing, it names link.
    missingId: {
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = rootView.findViewById(id);
      if (link == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, the field's type, so another root class throws
      // ClassCastException.
      return new PaymentPelravexBannerItemBinding((ConstraintLayout) rootView, description, link);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
