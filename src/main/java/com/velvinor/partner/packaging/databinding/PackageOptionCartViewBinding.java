package com.velvinor.partner.packaging.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.velvinor.lib_ui.view.RoundedCornerImageView;
import com.velvinor.partner.packaging.PackageCounterView;

/**
 * View references for one option card in the cart. The root is the ConstraintLayout, while the
 * field named rootView holds a MaterialCardView inside it.
 */
public final class PackageOptionCartViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView_;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final RoundedCornerImageView image;

  @NonNull
  public final PackageCounterView optionCounter;

  @NonNull
  public final TextView optionPrice;

  @NonNull
  public final TextView priceWithGstLabel;

  @NonNull
  public final TextView productName;

  @NonNull
  public final AppCompatButton remove;

  @NonNull
  public final MaterialCardView rootView;

  public PackageOptionCartViewBinding(@NonNull ConstraintLayout rootView_,
      @Nullable Barrier barrier, @NonNull TextView companyName,
      @NonNull RoundedCornerImageView image, @NonNull PackageCounterView optionCounter,
      @NonNull TextView optionPrice, @NonNull TextView priceWithGstLabel,
      @NonNull TextView productName, @NonNull AppCompatButton remove,
      @NonNull MaterialCardView rootView) {
    this.rootView_ = rootView_;
    this.companyName = companyName;
    this.image = image;
    this.optionCounter = optionCounter;
    this.optionPrice = optionPrice;
    this.priceWithGstLabel = priceWithGstLabel;
    this.productName = productName;
    this.remove = remove;
    this.rootView = rootView;
  }

  /**
   * This returns rootView_, the ConstraintLayout, not the MaterialCardView in the field named
   * rootView. Attach or measure this view when adding the card to a parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView_;
  }
}
