package com.velvinor.partner.product.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvinor.partner.cart_ui.AddToCartView;
import com.velvinor.partner.catalogue_ui.DispatchLabelView;
import com.velvinor.partner.error.ErrorLayoutViewStub;
import com.velvinor.partner.loyalty_discount_ui.databinding.DiscountBannerBinding;

/**
 * Top-level binding for the product details screen. alreadyRequested, discountBanner,
 * packagingOptionsContent, propertiesContent, subTotalContent and unavailableLabel are bindings of
 * their own, each with its own getRoot(). Their views are reached one level down, for example
 * subTotalContent.payPrice.
 */
public final class FragmentProductDetailsBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final AddToCartView addToCartButton;

  public final AlreadyRequestedViewBinding alreadyRequested;

  public final TextView company;

  public final TextView description;

  public final TextView descriptionHead;

  public final NestedScrollView detailsContent;

  public final DiscountBannerBinding discountBanner;

  public final DispatchLabelView dispatchLabel;

  public final ErrorLayoutViewStub errorStub;

  public final AppCompatImageView image;

  public final TextView name;

  public final View overlay;

  public final DetailsPackagingOptionsBinding packagingOptionsContent;

  public final CircularProgressIndicator progressBar;

  public final DetailsPropertiesBinding propertiesContent;

  public final MaterialButton sendRequest;

  public final DetailsSubTotalBinding subTotalContent;

  public final TextView technicalName;

  public final MaterialToolbar toolbar;

  public final AvailableOnRequestViewBinding unavailableLabel;

  /**
   * cartSuccessContainer is accepted but not stored. The subtotal binding has its own
   * successContainer field.
   */
  public FragmentProductDetailsBinding(ConstraintLayout rootView,
      AddToCartView addToCartButton, AlreadyRequestedViewBinding alreadyRequested,
      ConstraintLayout cartSuccessContainer, TextView company,
      TextView description, TextView descriptionHead,
      NestedScrollView detailsContent, DiscountBannerBinding discountBanner,
      DispatchLabelView dispatchLabel, ErrorLayoutViewStub errorStub,
      AppCompatImageView image, TextView name, View overlay,
      DetailsPackagingOptionsBinding packagingOptionsContent,
      CircularProgressIndicator progressBar,
      DetailsPropertiesBinding propertiesContent, MaterialButton sendRequest,
      DetailsSubTotalBinding subTotalContent, TextView technicalName,
      MaterialToolbar toolbar, AvailableOnRequestViewBinding unavailableLabel) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.alreadyRequested = alreadyRequested;
    this.company = company;
    this.description = description;
    this.descriptionHead = descriptionHead;
    this.detailsContent = detailsContent;
    this.discountBanner = discountBanner;
    this.dispatchLabel = dispatchLabel;
    this.errorStub = errorStub;
    this.image = image;
    this.name = name;
    this.overlay = overlay;
    this.packagingOptionsContent = packagingOptionsContent;
    this.progressBar = progressBar;
    this.propertiesContent = propertiesContent;
    this.sendRequest = sendRequest;
    this.subTotalContent = subTotalContent;
    this.technicalName = technicalName;
    this.toolbar = toolbar;
    this.unavailableLabel = unavailableLabel;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
