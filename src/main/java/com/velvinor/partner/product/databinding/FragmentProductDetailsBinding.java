/*
 * Binds the product details screen, combining direct children with six nested bindings for
 * included sections. bind makes twenty-one lookups in a fixed order. For each section, it finds
 * the section's root by id and passes it to that section binding's bind. The outer binding exposes
 * twenty fields plus the root, so callers reach nested widgets through the child bindings, for
 * example subTotalContent.payPrice.
 */
package com.velvinor.partner.product.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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

public final class FragmentProductDetailsBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final AddToCartView addToCartButton;

  /**
   * The nested binding whose root is the view with id already_requested in this layout.
   */
  public final AlreadyRequestedViewBinding alreadyRequested;

  public final TextView company;

  public final TextView description;

  public final TextView descriptionHead;

  public final NestedScrollView detailsContent;

  /**
   * A binding from the loyalty discount UI package, built from the view found by discount_banner.
   */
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

  /**
   * Gives access to the sub-total views, for example subTotalContent.gstPrice.
   */
  public final DetailsSubTotalBinding subTotalContent;

  public final TextView technicalName;

  public final MaterialToolbar toolbar;

  /**
   * Holds an AvailableOnRequestViewBinding built from the view with id unavailable_label.
   */
  public final AvailableOnRequestViewBinding unavailableLabel;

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

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true, addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break leaves the failed id of a direct child or section root
    // for the message below.
    int id;
    missingId: {
      id = R.id.add_to_cart_button;
      AddToCartView addToCartButton = rootView.findViewById(id);
      if (addToCartButton == null) {
        break missingId;
      }
      id = R.id.already_requested;
      // Included sections are fetched as plain Views and bound afterwards. This null check covers
      // only the section root, and the section's bind checks its inner children.
      View alreadyRequested_ = rootView.findViewById(id);
      if (alreadyRequested_ == null) {
        break missingId;
      }
      // AlreadyRequestedViewBinding.bind throws its own exception naming text_view if that view is
      // missing inside the section. That exception leaves this method directly, so the message
      // below is never built for it.
      AlreadyRequestedViewBinding alreadyRequested = AlreadyRequestedViewBinding.bind(alreadyRequested_);
      id = R.id.cart_success_container;
      ConstraintLayout cartSuccessContainer = rootView.findViewById(id);
      if (cartSuccessContainer == null) {
        break missingId;
      }
      id = R.id.company;
      TextView company = rootView.findViewById(id);
      if (company == null) {
        break missingId;
      }
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }
      id = R.id.description_head;
      TextView descriptionHead = rootView.findViewById(id);
      if (descriptionHead == null) {
        break missingId;
      }
      id = R.id.details_content;
      NestedScrollView detailsContent = rootView.findViewById(id);
      if (detailsContent == null) {
        break missingId;
      }
      id = R.id.discount_banner;
      View discountBanner_ = rootView.findViewById(id);
      if (discountBanner_ == null) {
        break missingId;
      }
      // Inner checks belong to DiscountBannerBinding.bind. Nothing here catches, so any exception
      // from it leaves this bind unchanged.
      DiscountBannerBinding discountBanner = DiscountBannerBinding.bind(discountBanner_);
      id = R.id.dispatch_label;
      DispatchLabelView dispatchLabel = rootView.findViewById(id);
      if (dispatchLabel == null) {
        break missingId;
      }
      id = R.id.error_stub;
      ErrorLayoutViewStub errorStub = rootView.findViewById(id);
      if (errorStub == null) {
        break missingId;
      }
      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }
      id = R.id.overlay;
      View overlay = rootView.findViewById(id);
      if (overlay == null) {
        break missingId;
      }
      id = R.id.packaging_options_content;
      View packagingOptionsContent_ = rootView.findViewById(id);
      if (packagingOptionsContent_ == null) {
        break missingId;
      }
      // The packaging section must contain its label, options group and retry button. The button
      // is then reachable as packagingOptionsContent.retryButton.
      DetailsPackagingOptionsBinding packagingOptionsContent = DetailsPackagingOptionsBinding.bind(packagingOptionsContent_);
      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.properties_content;
      View propertiesContent_ = rootView.findViewById(id);
      if (propertiesContent_ == null) {
        break missingId;
      }
      // The properties section's bind requires all twenty of its children, so a change to that
      // layout can break this screen's binding here.
      DetailsPropertiesBinding propertiesContent = DetailsPropertiesBinding.bind(propertiesContent_);
      id = R.id.send_request;
      MaterialButton sendRequest = rootView.findViewById(id);
      if (sendRequest == null) {
        break missingId;
      }
      id = R.id.sub_total_content;
      View subTotalContent_ = rootView.findViewById(id);
      if (subTotalContent_ == null) {
        break missingId;
      }
      // The sub-total bind checks twenty-four inner children. The order of these nested binds
      // decides which failure surfaces first; for example, a broken properties section is reported
      // before a broken sub-total.
      DetailsSubTotalBinding subTotalContent = DetailsSubTotalBinding.bind(subTotalContent_);
      id = R.id.technical_name;
      TextView technicalName = rootView.findViewById(id);
      if (technicalName == null) {
        break missingId;
      }
      // R.id.toolbar is a single app-wide id, so the same constant is also used by the export and
      // confirmation bindings to find their toolbars.
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.unavailable_label;
      View unavailableLabel_ = rootView.findViewById(id);
      if (unavailableLabel_ == null) {
        break missingId;
      }
      // The last nested bind. It requires label and available inside the section.
      AvailableOnRequestViewBinding unavailableLabel = AvailableOnRequestViewBinding.bind(unavailableLabel_);
      // Arguments must follow the constructor's parameter order. Several TextView parameters sit
      // next to each other, so a swap still compiles but binds the wrong views.
      return new FragmentProductDetailsBinding((ConstraintLayout) rootView, addToCartButton, alreadyRequested, cartSuccessContainer, company, description, descriptionHead, detailsContent, discountBanner, dispatchLabel, errorStub, image, name, overlay, packagingOptionsContent, progressBar, propertiesContent, sendRequest, subTotalContent, technicalName, toolbar, unavailableLabel);
    }
    // Reached only when a direct child or section root is missing. id then holds that view, for
    // example progress_bar when the progress indicator is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
