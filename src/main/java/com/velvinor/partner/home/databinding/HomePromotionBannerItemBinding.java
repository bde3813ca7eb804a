/*
 * Binds home_promotion_banner_item, one banner page with a rounded image between two plain views,
 * left and right. bind requires bannerImage, left and right in that order and throws a
 * NullPointerException naming the first missing view. The binding keeps only the root and the
 * image, and inflate builds the layout before delegating to bind.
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

public final class HomePromotionBannerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Rounded image under bannerImage, into which callers load the banner.
   */
  @NonNull
  public final RoundedCornerImageView bannerImage;

  /**
   * Keeps the root and the banner image. The left and right views only have to exist for bind to
   * succeed.
   */
  public HomePromotionBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedCornerImageView bannerImage, @NonNull View left, @NonNull View right) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePromotionBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePromotionBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the returned view is the page root, then attached to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_promotion_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePromotionBannerItemBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup exits this block with id naming that view.
    missingId: {
      id = R.id.bannerImage;
      RoundedCornerImageView bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }
      id = R.id.left;
      // left and right are plain Views, so any view type under these IDs satisfies the lookup.
      // Only a missing one fails it.
      View left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }
      id = R.id.right;
      View right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }
      return new HomePromotionBannerItemBinding((ConstraintLayout) rootView, bannerImage, left, right);
    }
    // Example: if right is absent, id equals R.id.right and the message ends with its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
