/*
 * Binds the bought_item_view layout so callers can reach its company, image and name views without
 * looking them up again. bind searches the given root for chevron, company, image and name, in
 * that order. If any one is absent, it throws a NullPointerException that names the first missing
 * view. Both inflate overloads build the layout first and then pass its root to bind.
 * HomeRecentlyBoughtItemBinding calls bind on each of its three included rows, so a change to this
 * lookup list affects that screen as well.
 */
package com.velvinor.partner.home.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ocd.salesbee.R;
import com.velvinor.lib_ui.view.RoundedCornerImageView;

public final class BoughtItemViewBinding implements ViewBinding {
  /**
   * Root of the inflated row. bind casts the view it receives to ConstraintLayout, so a layout
   * with any other root type fails with a ClassCastException before this field is ever set.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView company;

  @NonNull
  public final RoundedCornerImageView image;

  @NonNull
  public final TextView name;

  /**
   * Stores the given references as they are and performs no checks of its own. bind is the path
   * that verifies each view exists before calling this.
   */
  public BoughtItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView chevron, @NonNull TextView company,
      @NonNull RoundedCornerImageView image, @NonNull TextView name) {
    this.rootView = rootView;
    this.company = company;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoughtItemViewBinding bind(@NonNull View rootView) {
    // Always holds the ID currently being searched for, so after a break it identifies the view
    // that was not found.
    int id;
    // Each lookup leaves this labeled block on null. The return inside is reached only when all
    // four views are found, so the code after the block runs only for a missing view.
    missingId: {
      id = R.id.chevron;
      AppCompatImageView chevron = (AppCompatImageView) rootView.findViewById(id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = (TextView) rootView.findViewById(id);
      if (company == null) {
        break missingId;
      }

      id = com.razorpay.R.id.image;
      RoundedCornerImageView image = (RoundedCornerImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new BoughtItemViewBinding((ConstraintLayout) rootView, chevron, company, image, name);
    }
    // Example: chevron and company are found but image is not, so id is still the image ID when
    // the block exits. getResourceName turns it into a package:id/entry string, and the message
    // ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BoughtItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoughtItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which bind
    // needs. parent is used only for layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.bought_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
