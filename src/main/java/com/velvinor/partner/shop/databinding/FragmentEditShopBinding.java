package com.velvinor.partner.shop.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velvinor.partner.contact.ContactWhatsAppLayout;
import com.velvinor.partner.error.ErrorLayoutViewStub;
import com.velvinor.partner.shop.ui.OwnerImageView;
import com.velvinor.partner.shop.ui.ShopImageView;

/**
 * Holds the views of the edit-shop layout. The owner number layout, barriers and shop name icon
 * are accepted by the constructor but are not kept.
 */
public final class FragmentEditShopBinding implements ViewBinding {
  @NonNull
  public final ContactWhatsAppLayout contactUs;

  @NonNull
  public final ErrorLayoutViewStub errorStub;

  @NonNull
  public final OwnerImageView ownerImage;

  @NonNull
  public final TextInputEditText ownerName;

  @NonNull
  public final TextInputLayout ownerNameLayout;

  @NonNull
  public final TextInputEditText ownerNumber;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final MaterialButton saveChangesButton;

  @NonNull
  public final ShopImageView shopFrontImage;

  @NonNull
  public final ShopImageView shopInteriorImage;

  @NonNull
  public final AppCompatTextView shopLocation;

  @NonNull
  public final AppCompatTextView shopName;

  @NonNull
  public final MaterialButton uploadOwnerImageButton;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Every argument is non-null. Only the views assigned below can be reached afterwards; the
   * remaining arguments are dropped.
   */
  public FragmentEditShopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView barrierEnd,
      @NonNull TextView barrierBottom, @NonNull ContactWhatsAppLayout contactUs,
      @NonNull ErrorLayoutViewStub errorStub, @NonNull Barrier ownerBarrier,
      @NonNull OwnerImageView ownerImage, @NonNull TextInputEditText ownerName,
      @NonNull TextInputLayout ownerNameLayout, @NonNull TextInputEditText ownerNumber,
      @NonNull TextInputLayout ownerNumberLayout, @NonNull TextView barrierTop,
      @NonNull LinearProgressIndicator progress, @NonNull MaterialButton saveChangesButton,
      @NonNull ShopImageView shopFrontImage, @NonNull ShopImageView shopInteriorImage,
      @NonNull AppCompatTextView shopLocation, @NonNull Barrier shopNameBarrier,
      @NonNull AppCompatImageView shopNameIcon, @NonNull AppCompatTextView shopName,
      @NonNull MaterialButton uploadOwnerImageButton) {
    this.rootView = rootView;
    this.contactUs = contactUs;
    this.errorStub = errorStub;
    this.ownerImage = ownerImage;
    this.ownerName = ownerName;
    this.ownerNameLayout = ownerNameLayout;
    this.ownerNumber = ownerNumber;
    this.progress = progress;
    this.saveChangesButton = saveChangesButton;
    this.shopFrontImage = shopFrontImage;
    this.shopInteriorImage = shopInteriorImage;
    this.shopLocation = shopLocation;
    this.shopName = shopName;
    this.uploadOwnerImageButton = uploadOwnerImageButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout passed to the constructor.
    return rootView;
  }
}
