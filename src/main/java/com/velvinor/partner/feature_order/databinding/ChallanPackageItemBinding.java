package com.velvinor.partner.feature_order.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvinor.lib_ui.view.RoundedCornerImageView;

/**
 * Typed holder for one package row in a challan: image, name, company, price and status.
 */
public final class ChallanPackageItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView company;

  public final RoundedCornerImageView image;

  public final TextView name;

  public final TextView price;

  public final TextView status;

  public ChallanPackageItemBinding(ConstraintLayout rootView, TextView company,
      RoundedCornerImageView image, TextView name, TextView price,
      TextView statusMark) {
    this.rootView = rootView;
    this.company = company;
    this.image = image;
    this.name = name;
    this.price = price;
    // The view passed in as statusMark is exposed under the field name status.
    this.status = statusMark;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
