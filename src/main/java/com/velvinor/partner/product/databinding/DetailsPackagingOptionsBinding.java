package com.velvinor.partner.product.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.velvinor.partner.packaging.PackageOptionsViewGroup;

/**
 * Keeps the packaging options group and the retry button. The label passed to the constructor is
 * not stored, and getRoot() returns the ConstraintLayout.
 */
public final class DetailsPackagingOptionsBinding implements ViewBinding {

  public final ConstraintLayout rootView;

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
}
