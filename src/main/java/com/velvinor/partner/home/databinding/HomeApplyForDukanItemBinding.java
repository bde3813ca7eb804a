/*
 * Binds home_apply_for_dukan_item, keeping the ConstraintLayout root and the know_more button.
 * bind requires image, know_more and text_view3 under the root, checked in that order. It throws a
 * NullPointerException naming the first one missing, and inflate builds the layout before
 * delegating to bind.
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

import com.google.android.material.button.MaterialButton;

public final class HomeApplyForDukanItemBinding implements ViewBinding {
  /**
   * Root of the item, produced by casting the view given to bind. A non-ConstraintLayout root
   * fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The button callers attach their click handling to. bind found it under the ID know_more.
   */
  @NonNull
  public final MaterialButton knowMore;

  /**
   * Receives the three views bind located and keeps the root and knowMore. It performs no lookup
   * or validation.
   */
  public HomeApplyForDukanItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull MaterialButton knowMore,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.knowMore = knowMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeApplyForDukanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeApplyForDukanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so the returned view is the item root. Attaching only when asked keeps
    // that root correct for bind.
    View root = inflater.inflate(R.layout.home_apply_for_dukan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeApplyForDukanItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup jumps out of this block with id still naming the view just searched, so the
    // error reports the exact missing ID.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }
      id = R.id.know_more;
      MaterialButton knowMore = rootView.findViewById(id);
      if (knowMore == null) {
        break missingId;
      }
      id = R.id.text_view3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }
      // Only reached once image, know_more and text_view3 have all been found.
      return new HomeApplyForDukanItemBinding((ConstraintLayout) rootView, image, knowMore, textView3);
    }
    // Example: if image and know_more exist but text_view3 does not, id is the text_view3 ID and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
