/*
 * Binds the shop_image_view layout, exposing the camera icon, the rounded image, an overlay view
 * and the type label. bind looks up camera_icon, image, overlay and type in order and throws
 * NullPointerException naming the first one that is missing. inflate creates the layout
 * unattached, adds it to the parent on request, then calls bind.
 */
package com.velvinor.partner.shop.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.velvinor.lib_ui.view.RoundedCornerImageView;

public final class ShopImageViewBinding implements ViewBinding {
  /**
   * Kept as a plain View: bind does no cast, so any root type is accepted.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView cameraIcon;

  @NonNull
  public final RoundedCornerImageView image;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView type;

  public ShopImageViewBinding(@NonNull View rootView, @NonNull AppCompatImageView cameraIcon,
      @NonNull RoundedCornerImageView image, @NonNull View overlay, @NonNull TextView type) {
    this.rootView = rootView;
    this.cameraIcon = cameraIcon;
    this.image = image;
    this.overlay = overlay;
    this.type = type;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind receives the root; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.shop_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopImageViewBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block, and the exception below names that ID.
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
      // overlay is looked up as a plain View, so any view class with this ID passes.
      View overlay = rootView.findViewById(id);
      if (overlay == null) {
        break missingId;
      }
      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }
      return new ShopImageViewBinding(rootView, cameraIcon, image, overlay, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
