/*
 * Binds home_flash_sale_item, a ConstraintLayout root around a single rounded banner image. bind
 * requires bannerImage and throws a NullPointerException naming it if absent. The inflate
 * overloads create the layout and then bind it, and the binding exposes the image for callers to
 * load content into.
 */
package com.velvinor.partner.home.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvinor.lib_ui.view.RoundedCornerImageView;

public final class HomeFlashSaleItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Rounded image found under bannerImage, the only child this binding keeps.
   */
  @NonNull
  public final RoundedCornerImageView bannerImage;

  public HomeFlashSaleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedCornerImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFlashSaleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFlashSaleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the returned view is the item root, then attaches it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_flash_sale_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFlashSaleItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the block either returns a binding or exits with id equal to the
    // bannerImage ID.
    missingId: {
      id = R.id.bannerImage;
      RoundedCornerImageView bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout here. Another root type throws a ClassCastException
      // even though the image was found.
      return new HomeFlashSaleItemBinding((ConstraintLayout) rootView, bannerImage);
    }
    // Produces a message ending with the bannerImage ID's resource name, the only ID this bind can
    // report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
