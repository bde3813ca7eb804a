/*
 * Binds the packaging options section and exposes the custom PackageOptionsViewGroup and a retry
 * button alongside the root. bind requires the label, the options group and the button, in that
 * order, and throws naming the first one that is missing.
 */
package com.velvinor.partner.product.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.velvinor.partner.packaging.PackageOptionsViewGroup;

public final class DetailsPackagingOptionsBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  /**
   * Found by packaging_options and typed as PackageOptionsViewGroup. If the layout declares
   * another class under that id, the assignment in bind throws ClassCastException.
   */
  public final PackageOptionsViewGroup packagingOptions;

  public final MaterialButton retryButton;

  public DetailsPackagingOptionsBinding(ConstraintLayout rootView,
      TextView packagingOptionsLabel,
      PackageOptionsViewGroup packagingOptions,
      MaterialButton retryButton) {
    this.rootView = rootView;
    this.packagingOptions = packagingOptions;
    this.retryButton = retryButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsPackagingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsPackagingOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params. attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.details_packaging_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsPackagingOptionsBinding bind(@NonNull View rootView) {
    // Before each lookup, id is overwritten, so a break leaves it on the failed view. For example,
    // a missing retry_button puts that name in the message.
    int id;
    missingId: {
      id = R.id.packaging_options_label;
      TextView packagingOptionsLabel = rootView.findViewById(id);
      if (packagingOptionsLabel == null) {
        break missingId;
      }
      id = R.id.packaging_options;
      PackageOptionsViewGroup packagingOptions = rootView.findViewById(id);
      if (packagingOptions == null) {
        break missingId;
      }
      id = R.id.retry_button;
      MaterialButton retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }
      return new DetailsPackagingOptionsBinding((ConstraintLayout) rootView, packagingOptionsLabel, packagingOptions, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
