package com.velvinor.partner.feature_flash_sale.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvinor.lib_ui.view.RoundedCornerImageView;
import com.velvinor.partner.catalogue_ui.DispatchLabelView;

/**
 * Binding for one flash-sale product row. The fields are final and set only in the constructor, so
 * a recycled row keeps the same views. Rebinding must change their contents, not replace them.
 */
public final class FlashSaleProductItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final DispatchLabelView dispatchLabel;

  public final TextView price;

  public final TextView productCompany;

  public final RoundedCornerImageView productImage;

  public final TextView productName;

  public FlashSaleProductItemBinding(ConstraintLayout rootView,
      AppCompatImageView imageView, Barrier labelsBarrier,
      DispatchLabelView dispatchLabel, View line, TextView price,
      TextView productCompany, RoundedCornerImageView productImage,
      TextView productName) {
    this.rootView = rootView;
    this.dispatchLabel = dispatchLabel;
    this.price = price;
    this.productCompany = productCompany;
    this.productImage = productImage;
    this.productName = productName;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
