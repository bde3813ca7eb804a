package com.velvinor.partner.checkout_ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.velvinor.lib_ui.view.RoundedCornerImageView;

/**
 * Holds the views of one package row. Every field is set once in the constructor and is never
 * null, so callers use them without checks.
 */
public final class PackageViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final RoundedCornerImageView image;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final TextView optionPrice;

  @NonNull
  public final TextView priceWithGstLabel;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView qtyLabel;

  @NonNull
  public final AppCompatTextView quantityChangedText;

  /**
   * Only the views exposed as fields stay reachable after construction. The Barrier argument is
   * not stored.
   */
  public PackageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier aBarrier, @NonNull TextView companyName,
      @NonNull RoundedCornerImageView image, @NonNull MaterialCardView materialCardView,
      @NonNull TextView optionPrice, @NonNull TextView priceWithGstLabel,
      @NonNull TextView productName, @NonNull TextView qtyLabel,
      @NonNull AppCompatTextView quantityChangedText) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.image = image;
    this.materialCardView = materialCardView;
    this.optionPrice = optionPrice;
    this.priceWithGstLabel = priceWithGstLabel;
    this.productName = productName;
    this.qtyLabel = qtyLabel;
    this.quantityChangedText = quantityChangedText;
  }

  /**
   * Returns the ConstraintLayout passed first to the constructor. That is the view to attach to a
   * parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
