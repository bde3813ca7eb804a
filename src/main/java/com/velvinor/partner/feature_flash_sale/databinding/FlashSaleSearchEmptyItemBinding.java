/*
 * Binds the flash_sale_search_empty_item layout. bind requires button, image and text under a
 * ConstraintLayout root, and the binding keeps the root and the button for callers.
 */
package com.velvinor.partner.feature_flash_sale.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FlashSaleSearchEmptyItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton button;

  public FlashSaleSearchEmptyItemBinding(ConstraintLayout rootView,
      MaterialButton button, AppCompatImageView image, TextView text) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashSaleSearchEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashSaleSearchEmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attach false lets parent shape the layout params; the addView
    // below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.flash_sale_search_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashSaleSearchEmptyItemBinding bind(@NonNull View rootView) {
    int id;
    // If button is present but image is missing, the block exits with id set to R.id.image, and
    // text is never looked up.
    missingId: {
      id = R.id.button;
      MaterialButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }
      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }
      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }
      return new FlashSaleSearchEmptyItemBinding((ConstraintLayout) rootView, button, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing null was dereferenced; its message
    // names the missing view's resource, resolved through the root's Resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
