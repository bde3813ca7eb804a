package com.velvinor.partner.shop.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvinor.partner.error.ErrorLayoutViewStub;
import com.velvinor.partner.shop.ui.ShopImageView;

/**
 * Holds the views of the shop details layout, including a nested binding for the partner shop URL
 * view. The barriers and shop name icon are not stored.
 */
public final class FragmentShopDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final ErrorLayoutViewStub errorStub;

  @NonNull
  public final AppCompatImageView ownerImage;

  @NonNull
  public final TextView ownerName;

  @NonNull
  public final TextView ownerPhoneNumber;

  @NonNull
  public final PartnerDukanUrlViewBinding partnerDukanView;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final ShopImageView shopFrontImage;

  @NonNull
  public final ShopImageView shopInteriorImage;

  @NonNull
  public final AppCompatTextView shopLocation;

  @NonNull
  public final AppCompatTextView shopName;

  @NonNull
  public final MaterialButton viewOnlineShop;

  /**
   * Every argument is non-null. The barriers and shopNameIcon arguments are discarded, while the
   * nested partnerDukanView binding is kept as given.
   */
  public FragmentShopDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView barrierEnd, @NonNull NestedScrollView content,
      @NonNull MaterialButton editButton, @NonNull ErrorLayoutViewStub errorStub,
      @NonNull Barrier ownerBarrier, @NonNull Barrier phoneNumberBarrier,
      @NonNull AppCompatImageView ownerImage, @NonNull TextView ownerName,
      @NonNull TextView ownerPhoneNumber, @NonNull TextView barrierTop,
      @NonNull PartnerDukanUrlViewBinding partnerDukanView,
      @NonNull CircularProgressIndicator progress, @NonNull ShopImageView shopFrontImage,
      @NonNull ShopImageView shopInteriorImage, @NonNull AppCompatTextView shopLocation,
      @NonNull Barrier shopNameBarrier, @NonNull AppCompatImageView shopNameIcon,
      @NonNull AppCompatTextView shopName, @NonNull MaterialButton viewOnlineShop) {
    this.rootView = rootView;
    this.content = content;
    this.editButton = editButton;
    this.errorStub = errorStub;
    this.ownerImage = ownerImage;
    this.ownerName = ownerName;
    this.ownerPhoneNumber = ownerPhoneNumber;
    this.partnerDukanView = partnerDukanView;
    this.progress = progress;
    this.shopFrontImage = shopFrontImage;
    this.shopInteriorImage = shopInteriorImage;
    this.shopLocation = shopLocation;
    this.shopName = shopName;
    this.viewOnlineShop = viewOnlineShop;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout passed to the constructor.
    return rootView;
  }
}
