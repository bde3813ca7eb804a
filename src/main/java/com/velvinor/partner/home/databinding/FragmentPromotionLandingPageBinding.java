/*
 * Binds fragment_promotion_landing_page, keeping the root, the description text, the image and the
 * toolbar as final fields for the screen to fill in. bind checks description, image,
 * nested_scroll_view and toolbar in that order, throwing a NullPointerException naming the first
 * view not found. The inflate overloads always inflate unattached, optionally add the root to a
 * parent, and then run bind, so a layout missing any of the four views cannot produce a binding.
 */
package com.velvinor.partner.home.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentPromotionLandingPageBinding implements ViewBinding {
  /**
   * Set from the view handed to bind, cast to ConstraintLayout. A different root type raises a
   * ClassCastException during binding.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Takes the views already located by bind and assigns them directly, without any lookup or null
   * check.
   */
  public FragmentPromotionLandingPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView description, @NonNull AppCompatImageView image,
      @NonNull NestedScrollView nestedScrollView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets default layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionLandingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which bind must receive.
    // Adding it to parent afterwards gives the same end result as attaching directly.
    View root = inflater.inflate(R.layout.fragment_promotion_landing_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionLandingPageBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out here, leaving id set to that lookup's ID for the
    // message below.
    missingId: {
      id = R.id.description;
      MaterialTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }
      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }
      id = R.id.nested_scroll_view;
      // Part of the required set: if nested_scroll_view is absent, bind fails with its name even
      // when description and image were found.
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      return new FragmentPromotionLandingPageBinding((ConstraintLayout) rootView, description, image, nestedScrollView, toolbar);
    }
    // Turns the saved ID into its package:id/entry name. If description is missing, the message
    // ends with the description ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
