/*
 * Binds the shop_owner_image_view layout, exposing the camera icon, the rounded image and an
 * overlay view. bind looks up camera_icon, image and overlay in order and throws
 * NullPointerException naming the first one that is missing. inflate creates the layout
 * unattached, adds it to the parent on request, then delegates to bind.
 */
package com.velvinor.partner.shop.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.velvinor.lib_ui.view.RoundedCornerImageView;

public final class ShopOwnerImageViewBinding implements ViewBinding {
  /**
   * A plain View, because bind passes the root on without a cast.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView cameraIcon;

  @NonNull
  public final RoundedCornerImageView image;

  @NonNull
  public final View overlay;

  public ShopOwnerImageViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView cameraIcon, @NonNull RoundedCornerImageView image,
      @NonNull View overlay) {
    this.rootView = rootView;
    this.cameraIcon = cameraIcon;
    this.image = image;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopOwnerImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopOwnerImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.shop_owner_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopOwnerImageViewBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the exception, and id keeps the ID that failed.
    missingId: {
      id = R.id.camera_icon;
      AppCompatImageView cameraIcon = rootView.findViewById(id);
      if (cameraIcon == null) {
        break missingId;
      }
      id = R.id.image;
      RoundedCornerImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }
      id = R.id.overlay;
      View overlay = rootView.findViewById(id);
      if (overlay == null) {
        break missingId;
      }
      return new ShopOwnerImageViewBinding(rootView, cameraIcon, image, overlay);
    }
    // getResourceName converts the failing ID into its package:type/name form and throws
    // Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
